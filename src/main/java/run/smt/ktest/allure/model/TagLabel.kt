/*
 * Label property with its name fixed to "tag" and its value given by the caller.
 */
package run.smt.ktest.allure.model

class TagLabel(name: String) : AllureLabelProperty("tag", name)
