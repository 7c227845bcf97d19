/*
 * Reports each case run by the spec runner to Allure: started builds and starts a TestResult from
 * the case name and its Allure meta properties, and finished sets its status and details, then
 * stops and writes it. Both calls share the uuid field, so each started must be followed by its
 * own finished before the next case starts.
 */
package run.smt.ktest.allure

import io.qameta.allure.Allure
import io.qameta.allure.model.Status
import io.qameta.allure.model.StatusDetails
import io.qameta.allure.model.TestResult
import io.qameta.allure.util.ResultsUtils
import run.smt.ktest.allure.model.*
import run.smt.ktest.api.CaseListener
import run.smt.ktest.api.MetaProperty
import java.util.UUID

class AllureCaseListener : CaseListener {
    private var uuid = ""

    override fun started(specClass: Class<*>, name: String, metaInfo: List<MetaProperty<*>>) {
        uuid = UUID.randomUUID().toString()
        val result = TestResult().withUuid(uuid).withName(name).withFullName("${specClass.name}.$name")
            .withStatusDetails(StatusDetails())
        // Properties of other kinds are skipped; a DisplayName replaces the name set above, while
        // fullName keeps the case name.
        for (property in metaInfo) if (property is AllureMetaProperty<*>) when (property) {
            is AllureLabelProperty -> result.labels.add(property.value)
            is AllureLinkProperty -> result.links.add(property.value)
            is Description -> result.setDescription(property.value)
            is DisplayName -> result.setName(property.value)
            Flaky -> result.statusDetails.setFlaky(true)
            Muted -> result.statusDetails.setMuted(true)
        }
        Allure.getLifecycle().scheduleTestCase(result)
        Allure.getLifecycle().startTestCase(uuid)
    }

    override fun finished(error: Throwable?) {
        Allure.getLifecycle().updateTestCase(uuid) {
            it.setStatus(ResultsUtils.getStatus(error).orElse(Status.PASSED))
            // Message and trace are written into the existing details, so the flaky and muted
            // flags set at start survive.
            ResultsUtils.getStatusDetails(error).ifPresent { details ->
                it.statusDetails.withMessage(details.message).withTrace(details.trace)
            }
        }
        Allure.getLifecycle().stopTestCase(uuid)
        Allure.getLifecycle().writeTestCase(uuid)
    }
}
