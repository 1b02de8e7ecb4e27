/*
 * Turns each Annotation span of a text into a clickable, recolored range: getAnnotatedText finds
 * the annotations and hands each range to setSpans, which lays a ClickableSpan and a
 * ForegroundColorSpan over it. Every range calls the same onClick.
 */
package com.yandex.pay.widgets.info.internal.presentation.utils

import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

private const val ZERO_SPAN_FLAG = 0

internal fun getAnnotatedText(
    rawText: CharSequence,
    color: Int,
    onClick: () -> Unit = {},
): CharSequence {
    val itemSpan = SpannedString(rawText)
    val explorationText = SpannableString(itemSpan)

    // Spans are read from the read-only copy and written to the mutable one; text with no
    // annotations comes back with no spans added.
    val spans = itemSpan.getSpans(
        0,
        itemSpan.length,
        Annotation::class.java
    )

    spans?.forEach {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            // Drops the link underline; the color comes from the ForegroundColorSpan instead.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        explorationText.setSpans(
            itemSpan.getSpanStart(it),
            itemSpan.getSpanEnd(it),
            clickableSpan,
            color,
        )
    }

    return explorationText
}

internal fun SpannableString.setSpans(
    spanStart: Int,
    spanEnd: Int,
    clickableSpan: ClickableSpan,
    color: Int,
) {
    this.setSpan(
        clickableSpan,
        spanStart,
        spanEnd,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.setSpan(
        ForegroundColorSpan(color),
        spanStart,
        spanEnd,
        ZERO_SPAN_FLAG
    )
}
