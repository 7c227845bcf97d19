/*
 * Typed value attached to a case as meta info and read by case listeners.
 */
package run.smt.ktest.api

abstract class MetaProperty<T> {
    abstract val value: T
}
