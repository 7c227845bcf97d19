/*
 * Base class whose subclasses JUnit runs through SpecRunner, which builds their cases from the
 * constructor.
 */
package run.smt.ktest.api

import org.junit.runner.RunWith
import run.smt.ktest.api.internal.SpecRunner

@RunWith(SpecRunner::class)
abstract class BaseSpec
