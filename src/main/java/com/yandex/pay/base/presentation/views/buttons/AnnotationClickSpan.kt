/*
 * Clickable span for annotated legal text: a tap turns the annotation's value into a license link
 * and passes its url to the owning view's callback.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.text.Annotation
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import unnamed.LicenseLink

internal class AnnotationClickSpan(
    private val annotation: Annotation,
    private val view: ButtonBottomBarWithAgreementView,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Values that map to no link give null, so the tap does nothing.
        LicenseLink.fromValue(annotation.value)?.let { link ->
            view.onLicenseClick?.invoke(link.url)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
