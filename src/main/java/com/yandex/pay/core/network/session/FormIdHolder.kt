/*
 * Keeps the current form id. It is null until a start, gets a fresh generated id on each start or
 * restart, and is cleared on close.
 */
package com.yandex.pay.core.network.session

import com.yandex.pay.core.network.models.session.FormId

/**
 * Creates real formId when form is started.
 */
internal class FormIdHolder(
    private val formIdGenerator: FormIdGenerator,
) {

    /**
     * Volatile, so a reader on another thread sees the latest assignment.
     */
    @Volatile
    var formId: FormId? = null
        private set

    fun onFormClosed() {
        this.formId = null
    }

    fun onFormRestarted() {
        onFormClosed()
        onFormStarted()
    }

    fun onFormStarted() {
        this.formId = formIdGenerator.generateRealFormId()
    }
}
