package com.yandex.pay.core.network.session

import com.yandex.pay.core.network.models.session.FormId
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.utils.markNow

/**
 * Builds a form id from the session id and the current time mark.
 */
internal class FormIdGenerator(
    private val sessionId: SessionId
) {

    /**
     * Produces "<sessionId>.<time mark>", so two forms started in one session get different ids as
     * long as the marks differ.
     */
    fun generateRealFormId(): FormId {
        return FormId("${sessionId.value}.${markNow().value}")
    }
}
