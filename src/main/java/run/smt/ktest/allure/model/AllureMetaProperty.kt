/*
 * Sealed root that ties the Allure property kinds here to the generic MetaProperty type.
 */
package run.smt.ktest.allure.model

import run.smt.ktest.api.MetaProperty

sealed class AllureMetaProperty<T> : MetaProperty<T>()
