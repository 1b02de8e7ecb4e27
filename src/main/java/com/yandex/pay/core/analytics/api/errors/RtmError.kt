/*
 * Each subclass fixes errorTypeName and derives titleDetails from its own fields, so a reporter
 * can read every error the same way.
 */
package com.yandex.pay.core.analytics.api.errors

import kotlin.time.Duration

/**
 * An error reported to metrica: a type name and a title detail, with the exception if there is one.
 */
public sealed class RtmError(
    public val errorTypeName: String,
    public val titleDetails: String,
    public val exception: Throwable?,
) {
    /**
     * The title is details when given, else throwable.toString(), and the throwable is always kept
     * as exception.
     */
    public class Exception(
        throwable: Throwable,
        public val details: String? = null,
        public val additional: Any? = null,
    ) : RtmError("Exception", details ?: throwable.toString(), throwable)

    /**
     * Carries no exception, and the name doubles as the title.
     */
    public class BankSdkError(
        public val name: String,
        public val additional: Map<String, String>,
    ) : RtmError("BankSdkError", name, null)

    public class Logic(public val details: String) : RtmError("Logic", details, null)

    public class Transaction(
        exception: Throwable?,
        public val details: String,
        public val additional: Any?,
    ) : RtmError("Transaction", details, exception)

    /**
     * The title is requestName followed by the first non-null of code, details and error.message.
     * For example, code 500 gives "orders: 500". With a null code and details "timeout", the title
     * becomes "orders: timeout".
     */
    public class Network(
        public val requestName: String,
        public val duration: Duration,
        public val code: Int?,
        public val details: String?,
        public val requestId: String?,
        error: Throwable,
    ) : RtmError("Network", "$requestName: ${code ?: details ?: error.message}", error)
}
