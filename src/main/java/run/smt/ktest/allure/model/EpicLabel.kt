/*
 * Label property with its name fixed to "epic" and its value given by the caller.
 */
package run.smt.ktest.allure.model

class EpicLabel(name: String) : AllureLabelProperty("epic", name)
