/*
 * Label property with its name fixed to "owner" and its value given by the caller.
 */
package run.smt.ktest.allure.model

class OwnerLabel(name: String) : AllureLabelProperty("owner", name)
