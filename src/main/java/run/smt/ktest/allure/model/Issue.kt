/*
 * Link of type "issue" built from the given string alone, with no name or url.
 */
package run.smt.ktest.allure.model

class Issue(name: String) : AllureLinkProperty("issue", name)
