/*
 * Single shared marker object that carries no data, so its value is Unit.
 */
package run.smt.ktest.allure.model

object Flaky : AllureMarker()
