/*
 * The kinds of classifier that the measurement's factory switch can be asked to build.
 */
package zalsatia.model;

public enum ClassifierEnum {

	RandomForests,
	IBk,
	BayesNet,
	OneClassSVM
}
