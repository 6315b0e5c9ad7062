/*
 * Evaluates a random forest with 100 trees for each listed user and writes one CSV row per user to
 * a results file. main opens that stream and writes the header. It then passes the stream to the
 * measurement object and picks the classifier before running 10-fold evaluation. It closes the
 * stream last.
 */
package zalsatia;

import zalsatia.model.ClassifierEnum;
import zalsatia.model.MeasurementTwoclassAuthentication;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MainEvaluation {
    /**
     * The evaluation loop reads these ids to build training file names, such as user7_train.arff.
     */
    public static int[] userids = {7,9,12,15,16,20,21,23,29,35};

    public static void main(String[] args) throws Exception {
        PrintStream results = null;
        try {
            results = new PrintStream("results_type3_DD.txt");
        } catch (FileNotFoundException ex) {
            Logger.getLogger(MainEvaluation.class.getName()).log(Level.SEVERE, null, ex);
        }
        results.println("userid, Accuracy, AUC");

        // select classifier
        // good options include RandomForests, BayesNet, IBk

        MeasurementTwoclassAuthentication measurement = null;

	System.out.println("Random Forest");
	measurement = new MeasurementTwoclassAuthentication(results, "RandomForests_scores.txt");
	measurement.createClassifier(ClassifierEnum.RandomForests);

	measurement.evaluateTrainActionCV(10);
        
        results.close();
    }
}
