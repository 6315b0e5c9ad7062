/*
 * Reads the first line of a text file as a comma-separated list of user ids, trims each one and
 * keeps them in file order. The ids can then be fetched by position or printed with their indexes.
 */
package zalsatia.model;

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
	
		// Only the first line is read, so a line like "a, b ,c" gives the ids a, b and c, and any
		// later lines are ignored.
		String line = scanner.nextLine();
		String[] tokens = line.split(",");
		for(String userid : tokens) {
			userids.add(userid.trim());
		}
		scanner.close();
	}

	public ArrayList<String> getUserids() {
		return userids;
	}

    
    
	public void printUserids()  {
		int counter = 0;
		for(String userid : userids) {
            System.out.println(counter++ + ": " + userid);
        }
		System.out.println();
	}
	
	
	/**
	 * The index is zero-based and matches the numbers that printUserids shows.
	 */
	public String get(int index) {
		return userids.get(index);
	}
}
