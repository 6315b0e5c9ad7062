/*
 * Runs a Weka classifier over each user's two-class training file and reports how well it
 * separates that user from the others. For each id in MainEvaluation.userids it loads
 * userN_train.arff, with the last attribute as the class. It then builds the classifier and
 * cross-validates it with a fixed seed. Each user's result line gets the id, the percent of
 * instances classified correctly and the area under the ROC curve for class index 1.
 * createClassifier has to be called first, because the evaluation uses whatever classifier field
 * it set.
 */
package zalsatia;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.PrintStream;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import weka.classifiers.Classifier;
import weka.classifiers.Evaluation;
import weka.classifiers.bayes.BayesNet;
import weka.classifiers.lazy.IBk;
import weka.classifiers.trees.RandomForest;
import weka.core.Instances;

public class MeasurementTwoclassAuthentication {

    private PrintStream results;
    private String scoresFilename;
    private PrintStream scores;
    private Instances traindata;
    private Instances testdata;
    /**
     * Set by createClassifier and reused for every user's file.
     */
    private Classifier classifier;   //describes a classifier

    public MeasurementTwoclassAuthentication(PrintStream results, String scoresFilename) {
        this.scoresFilename = scoresFilename;
        this.results = results;
    }

    public void evaluateTrainActionCV(int numFolds) {

        for (int i = 0; i < MainEvaluation.userids.length; i++) {

            String trainfilename = "user" + MainEvaluation.userids[i] + "_train.arff";

            System.out.println(trainfilename);
            
            BufferedReader reader = null;
            try {                               
                reader = new BufferedReader(new FileReader(trainfilename));
                traindata = new Instances(reader);
                reader.close();
                // The class is the last attribute, which matches the 0/1 label appended as the
                // last column of each row by the training split.
                traindata.setClassIndex(traindata.numAttributes() - 1);
            } catch (Exception e) {
                e.printStackTrace();
                // A file that cannot be read or parsed is reported and skipped, and the loop goes
                // on to the next user.
                continue;
            }

            Evaluation eval = null;
            try {
                classifier.buildClassifier(traindata);
                eval = new Evaluation(traindata);
              
                // Seed 0 makes the fold assignment the same on every run, so results can be
                // compared across classifiers.
                eval.crossValidateModel(classifier, traindata, numFolds, new Random(0));
                // correct() returns a double, so the division is not truncated. For example, 190
                // correct out of 200 instances prints 95.00000.
                results.printf("%d, %8.5f, %8.5f\n", MainEvaluation.userids[i], eval.correct() / traindata.numInstances() * 100, eval.areaUnderROC(1));
                results.println();
            } catch (Exception ex) {
                Logger.getLogger(MeasurementTwoclassAuthentication.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // The scores stream is only closed if createScoresfile opened it.
        if (scores != null) {
            scores.close();
        }
    }

    private void createScoresfile() {
        try {
            scores = new PrintStream(scoresFilename);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(MeasurementTwoclassAuthentication.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void createClassifier(ClassifierEnum param) {
        switch (param) {
            case RandomForests:
                RandomForest classif = new RandomForest();
                // The forest uses 100 trees instead of the library default.
                classif.setNumTrees(100);
                classifier = classif;
                break;
            case BayesNet:
                classifier = new BayesNet();
                break;
            case IBk:
                classifier = new IBk();
                break;
            // Any other value, such as OneClassSVM, leaves the classifier as it was, which is null
            // if none was set before.
            default:
                break;
        }
    }

}
