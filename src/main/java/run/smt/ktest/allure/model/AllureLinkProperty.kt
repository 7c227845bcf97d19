/*
 * Wraps an Allure Link made by ResultsUtils.createLink. The two-string constructor passes only a
 * value and a type, while the three-string constructor passes a name, a url and a type.
 */
package run.smt.ktest.allure.model

import io.qameta.allure.model.Link
import io.qameta.allure.util.ResultsUtils

sealed class AllureLinkProperty private constructor(override val value: Link) :
    AllureMetaProperty<Link>() {

    constructor(type: String, value: String) : this(ResultsUtils.createLink(value, null, null, type))
    constructor(type: String, name: String, url: String) : this(ResultsUtils.createLink(null, name, url, type))
}
