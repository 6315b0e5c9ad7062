/*
 * Splits one CSV training file into a one-versus-rest ARFF file for each class id found in it. A
 * first pass counts the rows per class id, taken from the fourth-from-last column. A second pass
 * runs once per class and rereads the whole file. It writes the shared header lines, then every
 * row of that class labelled 1, then a capped number of rows from each other class labelled 0.
 * countClassInstances must run before splitTrainingFile, because the split reads both its class
 * list and its quotas from the frequency map.
 */
package zalsatia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MainZalsatiaTrainSplit {

    /**
     * A TreeMap orders class ids as strings, so "12" is printed and split before "7".
     */
    private Map<String, MyInteger> frequency = new TreeMap<String, MyInteger>();

    public int[] userids = {7, 9, 12, 15, 16, 20, 21, 23, 29, 35};

    /**
     * The field initializer reads header.txt when the object is built, before main calls anything.
     */
    private ArrayList<String> header = readHeader("header.txt");

    private String trainfile = "zalsatia_training_type4.csv";

    public static void main(String[] args) {
        MainZalsatiaTrainSplit obj = new MainZalsatiaTrainSplit();

        obj.countClassInstances();
        obj.splitTrainingFile();
    }

    private void countClassInstances() {

        Scanner scanner = null;
        try {
            scanner = new Scanner(new File(trainfile));
        } catch (FileNotFoundException ex) {
            Logger.getLogger(MainZalsatiaTrainSplit.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The header row is skipped so it is not counted as a class.
        scanner.nextLine();  //skip header

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            String[] items = line.split(",");
            int n = items.length;
            // For a row of 10 fields, the class id is at index 6.
            String classid = items[n - 4].trim();

            MyInteger counter = frequency.get(classid);

            // The first row of a class creates its counter, and the counter is stored in the map
            // before it is incremented.
            if (counter == null) {
                counter = new MyInteger();
                frequency.put(classid, counter);
            }
            counter.inc();
        }

        for (String key : frequency.keySet()) {
            System.out.println(key + " : " + frequency.get(key).getValue());
        }

        scanner.close();
    }

    public void splitTrainingFile() {

        PrintStream ps = null;

        // Each class gets its own output file, for example key "7" gives user7_train.arff, and
        // that file starts with the header lines.
        for (String key : frequency.keySet()) {

            try {
                ps = new PrintStream("user" + key + "_train.arff");
                for (String s : header) {
                    ps.println(s);
                }
            } catch (FileNotFoundException ex) {
                Logger.getLogger(MainZalsatiaTrainSplit.class.getName()).log(Level.SEVERE, null, ex);
                // If the file cannot be created, that class is skipped and the other classes are
                // still written.
                continue;
            }

            selectInstances(key, ps);  //create training data for key selecting instances from original training file

            ps.close();
        }
    }

    private void selectInstances(String key, PrintStream ps) {
        Scanner scanner = null;

        try {
            scanner = new Scanner(new File(trainfile));
        } catch (FileNotFoundException ex) {
            Logger.getLogger(MainZalsatiaTrainSplit.class.getName()).log(Level.SEVERE, null, ex);
        }

        scanner.nextLine();

        int numPositives = frequency.get(key).getValue();

        // Integer division sets the quota taken from each other class. For example, 95 positives
        // gives 10 rows per other class, and fewer than 9 positives gives 0 negatives.
        int numNegativesPerClass = numPositives / 9;  //9 other users

        //intialize for other classes
        Map<String, MyInteger> negFrequency = new HashMap<String, MyInteger>();

        for (String k : frequency.keySet()) {
            if (k.equals(key)) {
                continue;
            }
            // Every other class starts with a counter of 0, so a class id that was counted in the
            // first pass always has an entry here.
            negFrequency.put(k, new MyInteger());
        }
        
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();

            String[] items = line.split(",");

            int n = items.length;
            String classid = items[n - 4].trim();
            if (classid.equals(key)) {
                StringBuilder sb = new StringBuilder();
                // Copies the first n-4 fields, each followed by a comma. For a,b,c,d,e,f,g,h this
                // gives "a,b,c,d,", which drops the class id and the three fields after it.
                for (int i = 0; i < n - 4; i++) {
                    sb.append(items[i] + ",");
                }

                // The label overwrites the already-copied field at n-5 and is then appended, so
                // the example row becomes "a,b,c,d,1".
                items[n - 5] = "1";  //mark as positive
                sb.append(items[n - 5]);

                ps.println(sb.toString());
            } else {
                int counter = negFrequency.get(classid).getValue();
                // Negatives are taken in file order: the first rows of each other class are used
                // until its quota is reached.
                if (counter < numNegativesPerClass) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < n - 4; i++) {
                        sb.append(items[i] + ",");
                    }

                    items[n - 5] = "0";  //mark as negative
                    sb.append(items[n - 5]);

                    ps.println(sb.toString());

                    // The counter is only increased when a row is written, so each other class
                    // contributes at most numNegativesPerClass rows.
                    negFrequency.get(classid).inc();
                }
            }
        }

        scanner.close();
    }

    /**
     * Every line is kept as it is, including blank lines, and the lines are later copied unchanged
     * to the top of each output file.
     */
    public ArrayList<String> readHeader(String filename) {
        ArrayList<String> header = new ArrayList<String>();
        Scanner scanner = null;
        try {
            scanner = new Scanner(new File(filename));
        } catch (FileNotFoundException ex) {
            Logger.getLogger(MainZalsatiaTrainSplit.class.getName()).log(Level.SEVERE, null, ex);
        }

        while (scanner.hasNextLine()) {
            header.add(scanner.nextLine());
        }
        scanner.close();

        return header;
    }

    /**
     * A mutable counter, so a count kept in a map can be increased in place without putting it
     * into the map again.
     */
    private static class MyInteger {

        private int value;

        public int getValue() {
            return value;
        }

        public void inc() {
            value++;
        }

    }

}
