/*
 * Checks that CommonData reads only the first line, trimming each id, so "7, 9 ,12" yields three
 * ids and "15,16" is ignored.
 */
package zalsatia.model;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

public class CommonDataTest {

    @Test
    public void readsTrimmedIdsFromFirstLineOnly() throws Exception {
        Files.write(Paths.get("userids.txt"), "7, 9 ,12\n15,16\n".getBytes());
        CommonData data = new CommonData("userids.txt");
        assertEquals(List.of("7", "9", "12"), data.getUserids());
        assertEquals("9", data.get(1));
    }
}
