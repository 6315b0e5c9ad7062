/*
 * Tests MainZalsatiaTrainSplit by writing a CSV of rows for users 7, 12 and 9, running main with
 * standard output captured, and checking the printed per-user counts, the lines of two output ARFF
 * files, and that Weka loads user 7's file. Expected lines keep the first four columns and append
 * 1 for the user's own rows or 0 for rows taken from other users.
 */
package zalsatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import weka.core.Instances;

/**
 * Runs the split in the test working directory with the shipped header.txt.
 */
public class MainZalsatiaTrainSplitTest {

    private static String features(int user, int row) {
        // For example features(7, 3) is "3,7.5,0.25,21".
        return row + "," + user + ".5,0.25," + (user * row);
    }

    @Test
    public void splitWritesOneLoadableTwoClassFilePerUser() throws Exception {
        // The basedir system property must be set when tests run, since it locates the shipped
        // header.txt.
        Files.copy(Paths.get(System.getProperty("basedir"), "header.txt"), Paths.get("header.txt"),
                StandardCopyOption.REPLACE_EXISTING);
        List<String> header = Files.readAllLines(Paths.get("header.txt"));

        // User 7 has 18 rows, so it takes 18 / 9 = 2 rows from each of users 12 and 9, which have
        // 3 rows each and so take no negatives.
        StringBuilder csv = new StringBuilder("f1,f2,f3,f4,userid,session,a,b\n");
        List<String> expected7 = new ArrayList<String>();
        List<String> expected12 = new ArrayList<String>();
        for (int row = 0; row < 18; row++) {
            csv.append(features(7, row)).append(",7,1,x,y\n");
            expected7.add(features(7, row) + ",1");
            if (row < 3) {
                for (int other : new int[] {12, 9}) {
                    csv.append(features(other, row)).append("," + other + ",1,x,y\n");
                    if (row < 2) {
                        expected7.add(features(other, row) + ",0");
                    }
                }
                expected12.add(features(12, row) + ",1");
            }
        }
        Files.write(Paths.get("zalsatia_training_type4.csv"), csv.toString().getBytes());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // Output is restored in finally so later tests print normally even if main throws.
        try {
            MainZalsatiaTrainSplit.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Carriage returns are removed so the check also holds where lines end in "\r\n"; the
        // counts must appear in this order.
        assertTrue(printed.toString().replace("\r", "").contains("12 : 3\n7 : 18\n9 : 3\n"));

        List<String> user7 = Files.readAllLines(Paths.get("user7_train.arff"));
        assertEquals(header, user7.subList(0, header.size()));
        assertEquals(expected7, user7.subList(header.size(), user7.size()));

        List<String> user12 = Files.readAllLines(Paths.get("user12_train.arff"));
        assertEquals(expected12, user12.subList(header.size(), user12.size()));

        Instances data = new Instances(new FileReader("user7_train.arff"));
        // 18 own rows plus 2 from each other user make 22, and the four features plus the label
        // make 5 attributes.
        assertEquals(22, data.numInstances());
        assertEquals(5, data.numAttributes());
        // The appended label is the last attribute, declared as {0,1}, so value index 1 is "1".
        assertEquals("1", data.attribute(4).value(1));
        assertEquals("1", data.instance(0).stringValue(4));
        // The second line is user 12's row 0, taken as a negative.
        assertEquals("0", data.instance(1).stringValue(4));
    }
}
