/*
 * Builds an Allure Label from a fixed label name and a value given by the caller, creating a new
 * Label each time value is read.
 */
package run.smt.ktest.allure.model

import io.qameta.allure.model.Label

sealed class AllureLabelProperty(private val name: String, private val labelValue: String) :
    AllureMetaProperty<Label>() {

    override val value: Label
        get() {
            return Label()
                .withName(name)
                .withValue(labelValue)
        }
}
