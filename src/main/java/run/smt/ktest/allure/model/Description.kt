/*
 * Carries a plain description string as an Allure meta property.
 */
package run.smt.ktest.allure.model

data class Description(override val value: String) : AllureMetaProperty<String>()
