/*
 * Clickable span wrapping a URLSpan from parsed HTML: a tap sends a cleaned copy of its url to the
 * owning view's onLicenseClick.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

internal class UrlClickSpan(
    private val span: URLSpan,
    private val view: ButtonBottomBarWithAgreementView,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Strips escaped quotes left around the link target
        val url = span.url.replace("\\\"", "")
        view.onLicenseClick?.invoke(url)
    }

    /**
     * Underlines the text but does not call super, so the paint keeps its color instead of taking
     * the link color.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
