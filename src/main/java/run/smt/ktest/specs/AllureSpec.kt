/*
 * Offers a DSL of epic, feature and story suites and of test cases, each handed to SpecBuilder
 * under a prefixed name such as "Epic: Login". The caller's meta-info block is joined by plus with
 * a block that records the matching Allure epic, feature, story or title.
 */
package run.smt.ktest.specs

import run.smt.ktest.allure.epic
import run.smt.ktest.allure.feature
import run.smt.ktest.allure.story
import run.smt.ktest.allure.title
import run.smt.ktest.api.BaseSpec
import run.smt.ktest.api.MetaInfoBuilder
import run.smt.ktest.api.internal.SpecBuilder
import run.smt.ktest.api.plus

abstract class AllureSpec(init: AllureSpec.() -> Unit) : BaseSpec() {

    /**
     * Runs the spec body during construction with this spec as receiver, so its suites and cases
     * are declared as soon as the object is created.
     */
    init {
        init()
    }

    fun <T> epic(name: String, body: () -> T) {
        // With an empty meta-info block, the epic label is the only meta info that is added.
        epic(name, {}, body)
    }

    fun <T> epic(name: String, metaInfo: MetaInfoBuilder.() -> Unit, body: () -> T) {
        SpecBuilder.suite(
            "Epic: $name",
            metaInfo.plus { epic(name) },
            body
        )
    }

    fun <T> feature(name: String, body: () -> T) {
        feature(name, {}, body)
    }

    fun <T> feature(name: String, metaInfo: MetaInfoBuilder.() -> Unit, body: () -> T) {
        SpecBuilder.suite(
            "Feature: $name",
            metaInfo.plus { feature(name) },
            body
        )
    }

    fun <T> story(name: String, body: () -> T) {
        story(name, {}, body)
    }

    fun <T> story(name: String, metaInfo: MetaInfoBuilder.() -> Unit, body: () -> T) {
        SpecBuilder.suite(
            "Story: $name",
            metaInfo.plus { story(name) },
            body
        )
    }

    fun case(name: String, body: () -> Unit) {
        case(name, {}, body)
    }

    fun case(name: String, metaInfo: MetaInfoBuilder.() -> Unit, body: () -> Unit) {
        SpecBuilder.case(
            "Test Case: $name",
            metaInfo.plus { title(name) },
            body
        )
    }
}
