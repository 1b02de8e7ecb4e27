/*
 * One-off dialog effects; OpenLink makes the fragment open a browser.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.base

internal sealed interface WidgetDialogEffect {

    data class OpenLink(val link: String) : WidgetDialogEffect
}
