/*
 * Label property with its name fixed to "story" and its value given by the caller.
 */
package run.smt.ktest.allure.model

class StoryLabel(name: String) : AllureLabelProperty("story", name)
