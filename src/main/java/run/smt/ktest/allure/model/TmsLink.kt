/*
 * Link of type "tms" built from the ticket string alone, with no name or url.
 */
package run.smt.ktest.allure.model

class TmsLink(ticket: String) : AllureLinkProperty("tms", ticket)
