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
    private var details = StatusDetails()

    override fun started(specClass: Class<*>, name: String, metaInfo: List<MetaProperty<*>>) {
        uuid = UUID.randomUUID().toString()
        details = StatusDetails()
        val result = TestResult().withUuid(uuid).withName(name).withFullName("${specClass.name}.$name")
        for (property in metaInfo) if (property is AllureMetaProperty<*>) when (property) {
            is AllureLabelProperty -> result.labels.add(property.value)
            is AllureLinkProperty -> result.links.add(property.value)
            is Description -> result.setDescription(property.value)
            is DisplayName -> result.setName(property.value)
            Flaky -> details.setFlaky(true)
            Muted -> details.setMuted(true)
        }
        Allure.getLifecycle().scheduleTestCase(result)
        Allure.getLifecycle().startTestCase(uuid)
    }

    override fun finished(error: Throwable?) {
        Allure.getLifecycle().updateTestCase(uuid) {
            it.setStatus(ResultsUtils.getStatus(error).orElse(Status.PASSED))
            it.setStatusDetails(ResultsUtils.getStatusDetails(error).orElse(StatusDetails())
                .withFlaky(details.isFlaky).withMuted(details.isMuted))
        }
        Allure.getLifecycle().stopTestCase(uuid)
        Allure.getLifecycle().writeTestCase(uuid)
    }
}
