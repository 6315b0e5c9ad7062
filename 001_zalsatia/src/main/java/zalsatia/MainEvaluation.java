package zalsatia;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MainEvaluation {

    /**
     * Each id names a file userN_train.arff that the split step must have written.
     */
    public static int[] userids = {7, 9, 12, 15, 16, 20, 21, 23, 29, 35};

    public static void main(String[] args) throws Exception {

        PrintStream results = null;

        try {
            results = new PrintStream("results.txt");
        } catch (FileNotFoundException ex) {
            Logger.getLogger(MainEvaluation.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Column names for the one line per user that the evaluation writes.
        results.println("userid, Accuracy, AUC");

        MeasurementTwoclassAuthentication measurement = null;

        System.out.println("Random Forest");
        measurement = new MeasurementTwoclassAuthentication(results, "RandomForests_scores.txt");
        measurement.createClassifier(ClassifierEnum.RandomForests);
        // Runs 10-fold cross-validation separately for each user's file.
        measurement.evaluateTrainActionCV(10);

        results.close();

    }

}
