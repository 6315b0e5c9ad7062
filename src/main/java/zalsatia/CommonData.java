/*
 * Reads user ids from the first line of a file, split on commas and trimmed, into a list. The ids
 * can then be read as the list, by position, or printed with their positions.
 */
package zalsatia;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CommonData {

    private ArrayList<String> userids = new ArrayList<String>();

    public CommonData(String filename) {

        Scanner scanner = null;
        try {
            scanner = new Scanner(new File(filename));
        } catch (FileNotFoundException ex) {
            Logger.getLogger(CommonData.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Only the first line is read, so ids on any later line are ignored.
        String line = scanner.nextLine();
        String[] tokens = line.split(",");
        for (String userid : tokens) {
            userids.add(userid.trim());
        }
        scanner.close();
    }

    public ArrayList<String> getUserids() {
        return userids;
    }

    public void printUserids() {
        int counter = 0;
        for (String userid : userids) {
            // Positions start at 0, matching the index that get expects.
            System.out.println(counter++ + ": " + userid);
        }
        System.out.println();
    }

    public String get(int index) {
        // Indexes outside 0 to size-1 throw IndexOutOfBoundsException.
        return userids.get(index);
    }
}
