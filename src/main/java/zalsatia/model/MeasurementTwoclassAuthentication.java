/*
 * Builds a Weka classifier and scores it for each user by cross-validation on that user's ARFF
 * training file. createClassifier has to run before evaluateTrainActionCV. That loop goes through
 * the user ids in MainEvaluation and loads each file into the shared traindata field. For each
 * user it appends the user id, the accuracy as a percent and the AUC to the results stream the
 * caller passed in.
 */
package zalsatia.model;

import zalsatia.MainEvaluation;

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

	private Classifier classifier;
	

	
	public MeasurementTwoclassAuthentication(PrintStream results, String scoresFilename) {
		this.scoresFilename = scoresFilename;
		this.results = results;
	}	
        public void evaluateTrainActionCV(int num_folds) {
		
		for (int i = 0; i < MainEvaluation.userids.length; i++) {
			String trainfilename = "user"+ MainEvaluation.userids[i]+"_train.arff";
			System.out.println(trainfilename);
			BufferedReader br = null;
			try {
				br = new BufferedReader(new FileReader(trainfilename));
				traindata = new Instances(br);
				br.close();
				// The last attribute is used as the class label, so every ARFF file has to put the
				// label last.
				traindata.setClassIndex(traindata.numAttributes()-1);
			} catch (Exception e) {
				e.printStackTrace();
				// If a user's file cannot be opened or parsed, that user is skipped and gets no
				// row in the results.
				continue;
			}

			Evaluation eval = null;
			try {
				classifier.buildClassifier(traindata);
                                eval = new Evaluation (traindata);

				// Seed 0 makes the fold split the same on every run, so results can be repeated.
				eval.crossValidateModel(classifier, traindata, num_folds, new Random (0));
			// correct() counts the instances that were classified correctly, so 90 correct out of
			// 120 prints 75.00000. The AUC is taken for class index 1, the second class value.
			results.printf("%d, %8.5f, %8.5f\n", MainEvaluation.userids[i], (eval.correct()/traindata.numInstances())*100, eval.areaUnderROC(1));
                        } catch (Exception ex) {
				Logger.getLogger(MeasurementTwoclassAuthentication.class.getName()).log(Level.SEVERE, null, ex);
			}
		
		}
		if(scores != null) scores.close();
		
	}
	    

	private void createScoresfile() {
	    try {
                
                scores = new PrintStream(scoresFilename);
	    } catch (FileNotFoundException ex) {
                Logger.getLogger(MeasurementTwoclassAuthentication.class.getName()).log(Level.SEVERE, null, ex);
	    }
	}
	

	public void createClassifier(ClassifierEnum classifierType) {
		switch(classifierType){
			case RandomForests: 
				RandomForest classif = new RandomForest();
				classif.setNumTrees(100); 
				classifier = classif;
				break;
            		case BayesNet:
                	        classifier = new BayesNet(); break;
            		case IBk:
                		classifier = new IBk(); break;
            		default:
		}
	}
}
