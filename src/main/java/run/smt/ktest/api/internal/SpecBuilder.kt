/*
 * Builds the node tree of a spec from nested suite and case calls, tracking the open suite in the
 * shared current field. Because that field is shared, one collect must finish before another
 * starts.
 */
package run.smt.ktest.api.internal

import run.smt.ktest.api.MetaInfoBuilder
import run.smt.ktest.api.plus

object SpecBuilder {
    class Node(val name: String, val metaInfo: MetaInfoBuilder.() -> Unit, val body: (() -> Unit)?) {
        val children = mutableListOf<Node>()
    }

    private var current = Node("", {}, null)

    internal fun collect(name: String, create: () -> Unit): Node {
        current = Node(name, {}, null)
        return current.also { create() }
    }

    fun <T> suite(name: String, metaInfo: MetaInfoBuilder.() -> Unit, body: () -> T) {
        val parent = current
        // Meta blocks compose parent first, so a case under epic e and feature f gets the epic,
        // then the feature, then its own properties.
        current = Node(name, parent.metaInfo + metaInfo, null).also { parent.children += it }
        body()
        current = parent
    }

    fun case(name: String, metaInfo: MetaInfoBuilder.() -> Unit, body: () -> Unit) {
        current.children += Node(name, current.metaInfo + metaInfo, body)
    }
}
