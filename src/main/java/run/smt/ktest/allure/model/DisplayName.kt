/*
 * Carries a display name string as an Allure meta property.
 */
package run.smt.ktest.allure.model

data class DisplayName(override val value: String) : AllureMetaProperty<String>()
