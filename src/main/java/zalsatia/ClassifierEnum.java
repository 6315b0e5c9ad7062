/*
 * Lists the classifier kinds that a caller can choose from.
 */
package zalsatia;

public enum ClassifierEnum {

    RandomForests,
    IBk,
    BayesNet, OneClassSVM,

}
