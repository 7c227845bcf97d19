/*
 * Link with a name and an explicit url, whose type is "custom" unless a type is given.
 */
package run.smt.ktest.allure.model

class OtherLink(name: String, url: String, type: String = "custom") : AllureLinkProperty(type, name, url)
