/*
 * Shortcuts that add epic, feature and story labels or a display name to the meta info being
 * built.
 */
package run.smt.ktest.allure

import run.smt.ktest.allure.model.*
import run.smt.ktest.api.MetaInfoBuilder

fun MetaInfoBuilder.epic(name: String) = +EpicLabel(name)

fun MetaInfoBuilder.feature(name: String) = +FeatureLabel(name)

fun MetaInfoBuilder.story(name: String) = +StoryLabel(name)

fun MetaInfoBuilder.title(name: String) = +DisplayName(name)
