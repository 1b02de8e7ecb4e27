package com.yandex.pay.widgets.info.internal.presentation.utils

import java.text.FieldPosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class YPayWidgetsPaymentDateFormat(
    locale: Locale
) : SimpleDateFormat(DATE_FORMAT, locale) {

    /**
     * Removes every dot, trims, then drops a leading "0". For example, "05 Jan" becomes "5 Jan".
     */
    override fun format(
        date: Date,
        toAppendTo: StringBuffer,
        pos: FieldPosition
    ): StringBuffer {
        val result = super.format(date, toAppendTo, pos).toString()
        // Drops "." symbols that the formatted month may contain
        val cutFirstDotText = result
            .replace(".", "")
            .trim()
            .removeLeadingZero()
        return StringBuffer(cutFirstDotText)
    }

    private fun String.removeLeadingZero(): String {
        // Drops the first '0' only when it is at the start of the string.
        val firstIndex = indexOf("0", 0, false)
        return if (firstIndex == 0) {
            replaceRange(firstIndex, firstIndex + 1, "")
        } else {
            this
        }
    }

    companion object {
        private const val DATE_FORMAT = "dd MMM"
    }
}
