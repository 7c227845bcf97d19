/*
 * Checks that a nested spec runs every case once, reports passes and failures to JUnit, and hands
 * each case to Allure with the labels, links, description and flags gathered from its suites and
 * itself.
 */
package run.smt.ktest

import io.qameta.allure.Allure
import io.qameta.allure.AllureLifecycle
import io.qameta.allure.AllureResultsWriter
import io.qameta.allure.model.Status
import io.qameta.allure.model.TestResult
import io.qameta.allure.model.TestResultContainer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.JUnitCore
import run.smt.ktest.allure.model.*
import run.smt.ktest.specs.AllureSpec
import java.io.InputStream

/**
 * Top-level so case bodies and the results writer, which run outside the test instance, can record
 * into them.
 */
private val ran = mutableListOf<String>()
private val results = mutableListOf<TestResult>()

class AllureSpecTest {
    class Sample : AllureSpec({
        epic("e") {
            feature("f") {
                story("s1") {
                    case("passes", { +OwnerLabel("kim"); +Issue("I-1"); +Description("d"); +Flaky; +Muted }) { ran += "s1" }
                    case("same") { ran += "s1" }
                }
                story("s2") {
                    case("fails", { +Muted }) { throw AssertionError("bad") }
                    case("same") { ran += "s2" }
                    case("breaks") { error("boom") }
                }
            }
        }
    })

    @Before
    fun setUp() {
        ran.clear()
        results.clear()
        // The lifecycle's writer keeps test results in memory and drops containers and
        // attachments, so written cases can be inspected.
        Allure.setLifecycle(AllureLifecycle(object : AllureResultsWriter {
            override fun write(testResult: TestResult) { results += testResult }
            override fun write(testResultContainer: TestResultContainer) {}
            override fun write(source: String, attachment: InputStream) {}
        }))
    }

    @Test
    fun `runs every case once and fails only the throwing ones`() {
        val result = JUnitCore.runClasses(Sample::class.java)
        // Five cases run, but fails and breaks throw before recording anything, leaving s1, s1,
        // s2.
        assertEquals(listOf("s1", "s1", "s2"), ran)
        assertEquals(5, result.runCount)
        assertEquals(listOf("Test Case: fails: bad", "Test Case: breaks: boom"),
            result.failures.map { "${it.description.methodName}: ${it.message}" })
    }

    @Test
    fun `reports each case to Allure with its meta info`() {
        JUnitCore.runClasses(Sample::class.java)
        val (passes, s1, fails, s2, breaks) = results
        assertEquals(listOf("passes", "same", "fails", "same", "breaks"), results.map { it.name })
        assertEquals("${Sample::class.java.name}.Test Case: passes", passes.fullName)
        // Inherited labels come first: e, f and s1 from the enclosing suites, then kim from the
        // case's own block.
        assertEquals("epic:e feature:f story:s1 owner:kim", passes.labels.joinToString(" ") { "${it.name}:${it.value}" })
        assertEquals(listOf("e f s1", "e f s2"), listOf(s1, s2).map { it.labels.joinToString(" ") { it.value } })
        assertEquals("issue:I-1 d", passes.links.single().run { "$type:$name" } + " " + passes.description)
        // An AssertionError maps to FAILED and the exception from error() to BROKEN, while no
        // error gives PASSED.
        assertEquals(listOf(Status.PASSED, Status.FAILED, Status.BROKEN), listOf(passes, fails, breaks).map { it.status })
        assertEquals(listOf(null, "bad", "boom"), listOf(passes, fails, breaks).map { it.statusDetails.message })
        // fails only adds Muted, so it is muted but not flaky.
        assertEquals(listOf(true to true, false to true), listOf(passes, fails).map { it.statusDetails.run { isFlaky to isMuted } })
    }
}
