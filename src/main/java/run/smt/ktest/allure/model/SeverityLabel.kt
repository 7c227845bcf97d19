/*
 * Label named "severity" whose value is the string returned by SeverityLevel.value().
 */
package run.smt.ktest.allure.model

import io.qameta.allure.SeverityLevel

class SeverityLabel(severityLevel: SeverityLevel) : AllureLabelProperty("severity", severityLevel.value())
