package run.smt.ktest.api

/**
 * Told around each case that the runner runs; found with java.util.ServiceLoader.
 */
interface CaseListener {
    fun started(specClass: Class<*>, name: String, metaInfo: List<MetaProperty<*>>)

    fun finished(error: Throwable?)
}
