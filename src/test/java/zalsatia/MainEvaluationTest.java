/*
 * Tests the per-user evaluation by writing small two-class ARFF files into the working directory,
 * running MainEvaluation.main or MeasurementTwoclassAuthentication directly, and parsing the
 * results lines. MainEvaluation.userids is a static field that each test overwrites, and the ARFF
 * and results files stay on disk between tests.
 */
package zalsatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import zalsatia.model.ClassifierEnum;
import zalsatia.model.MeasurementTwoclassAuthentication;

/**
 * Runs the evaluation in the test working directory on small user<id>_train.arff files.
 */
public class MainEvaluationTest {

    /**
     * Writes 20 rows with alternating labels; f1 separates the classes, e.g. user 1, i = 3 gives
     * label 1 and 2 + 0.3 + 0.01 = 2.31, while f2 is just the row index.
     */
    private static void writeUserFile(int user) throws Exception {
        StringBuilder arff = new StringBuilder("@relation r\n@attribute f1 numeric\n"
                + "@attribute f2 numeric\n@attribute class {0,1}\n@data\n");
        for (int i = 0; i < 20; i++) {
            int label = i % 2;
            arff.append(label * 2 + (i % 5) * 0.1 + user * 0.01).append(",").append(i)
                    .append(",").append(label).append("\n");
        }
        // The name matches the pattern evaluateTrainActionCV reads from the working directory.
        Files.write(Paths.get("user" + user + "_train.arff"), arff.toString().getBytes());
    }

    /** Checks one results line and returns its user id. */
    private static int row(String line) {
        // The id is parsed untrimmed because "%d, " puts it right before the comma, while the two
        // numbers keep leading spaces that trim removes.
        String[] fields = line.split(",");
        assertEquals(line, 3, fields.length);
        double accuracy = Double.parseDouble(fields[1].trim());
        double auc = Double.parseDouble(fields[2].trim());
        assertTrue(line, accuracy >= 0 && accuracy <= 100);
        assertTrue(line, auc >= 0 && auc <= 1);
        return Integer.parseInt(fields[0]);
    }

    private static List<Integer> runMain(int... userids) throws Exception {
        // Setting this static array is how the users for main are chosen.
        MainEvaluation.userids = userids;
        MainEvaluation.main(new String[0]);
        List<String> lines = Files.readAllLines(Paths.get("results_type3_DD.txt"));
        assertEquals("userid, Accuracy, AUC", lines.get(0));
        List<Integer> ids = new ArrayList<Integer>();
        for (String line : lines.subList(1, lines.size())) {
            ids.add(row(line));
        }
        return ids;
    }

    @Test
    public void mainWritesHeaderThenOneRowPerUser() throws Exception {
        writeUserFile(1);
        writeUserFile(2);
        assertEquals(List.of(1, 2), runMain(1, 2));
    }

    @Test
    public void userWithoutFileGetsNoRow() throws Exception {
        writeUserFile(1);
        writeUserFile(2);
        // Without user 3's file the read fails and the evaluation loop moves on, so user 2 still
        // gets a row.
        Files.deleteIfExists(Paths.get("user3_train.arff"));
        assertEquals(List.of(1, 2), runMain(1, 3, 2));
    }

    @Test
    public void ibkAndBayesNetEachGiveARow() throws Exception {
        writeUserFile(1);
        MainEvaluation.userids = new int[] {1};
        for (ClassifierEnum type : new ClassifierEnum[] {ClassifierEnum.IBk, ClassifierEnum.BayesNet}) {
            ByteArrayOutputStream results = new ByteArrayOutputStream();
            MeasurementTwoclassAuthentication measurement =
                    new MeasurementTwoclassAuthentication(new PrintStream(results, true), type + "_scores.txt");
            measurement.createClassifier(type);
            // Ten folds on 20 instances gives two instances per fold.
            measurement.evaluateTrainActionCV(10);
            assertEquals(type.toString(), 1, row(results.toString().trim()));
        }
    }
}
