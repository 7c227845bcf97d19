/*
 * Base for data-free marker properties, whose value is always Unit.
 */
package run.smt.ktest.allure.model

sealed class AllureMarker : AllureMetaProperty<Unit>() {
    override val value: Unit = Unit
}
