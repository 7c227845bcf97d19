/*
 * Label property with its name fixed to "feature" and its value given by the caller.
 */
package run.smt.ktest.allure.model

class FeatureLabel(name: String) : AllureLabelProperty("feature", name)
