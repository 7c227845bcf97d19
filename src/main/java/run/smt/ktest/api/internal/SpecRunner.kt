/*
 * Runs a spec class under JUnit: constructing the class fills a node tree through SpecBuilder, the
 * tree is mirrored into JUnit descriptions, and run walks both together. Each case is reported to
 * JUnit and to every CaseListener found by ServiceLoader.
 */
package run.smt.ktest.api.internal

import org.junit.runner.Description
import org.junit.runner.Runner
import org.junit.runner.notification.Failure
import org.junit.runner.notification.RunNotifier
import run.smt.ktest.api.CaseListener
import run.smt.ktest.api.MetaInfoBuilder
import java.util.ServiceLoader

class SpecRunner(private val specClass: Class<*>) : Runner() {
    /**
     * The spec's constructor makes the suite and case calls, so the class needs a no-argument
     * constructor.
     */
    private val root = SpecBuilder.collect(specClass.name) { specClass.getDeclaredConstructor().newInstance() }
    private val description = describe(root, specClass.name)
    private val listeners = ServiceLoader.load(CaseListener::class.java).toList()

    private fun describe(node: SpecBuilder.Node, id: String): Description =
        if (node.body != null) Description.createTestDescription(specClass.name, node.name, id)
        else Description.createSuiteDescription(node.name, id).apply {
            // Ids are slash-joined paths from the class name, so cases with the same name in
            // different suites stay distinct.
            node.children.forEach { addChild(describe(it, "$id/${it.name}")) }
        }

    override fun getDescription() = description

    override fun run(notifier: RunNotifier) = run(root, description, notifier)

    private fun run(node: SpecBuilder.Node, description: Description, notifier: RunNotifier) {
        // Suites pair children with descriptions by position, which works because describe adds
        // them in the same order.
        val body = node.body ?: return node.children.zip(description.children).forEach { (child, childDescription) ->
            run(child, childDescription, notifier)
        }
        notifier.fireTestStarted(description)
        val metaInfo = MetaInfoBuilder().apply(node.metaInfo).properties
        listeners.forEach { it.started(specClass, node.name, metaInfo) }
        // Any Throwable, assertion errors included, is caught so the run continues; listeners get
        // it before JUnit records the failure.
        val error = runCatching(body).exceptionOrNull()
        listeners.forEach { it.finished(error) }
        if (error != null) notifier.fireTestFailure(Failure(description, error))
        notifier.fireTestFinished(description)
    }
}
