/*
 * Collects meta properties added with unary plus; plus composes two builder blocks so the left
 * block's properties come first.
 */
package run.smt.ktest.api

class MetaInfoBuilder {
    internal val properties = mutableListOf<MetaProperty<*>>()

    operator fun MetaProperty<*>.unaryPlus() {
        properties += this
    }
}

operator fun (MetaInfoBuilder.() -> Unit).plus(other: MetaInfoBuilder.() -> Unit): MetaInfoBuilder.() -> Unit =
    { this@plus(this); other(this) }
