/*
 * Adjusts how views are exposed to accessibility services. The helpers move accessibility focus,
 * override the reported node class or other node info through a replaced
 * AccessibilityDelegateCompat, and space out strings so they are read character by character.
 */
package com.yandex.pay.core.design.extensions

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.ViewCompat

public fun View.accessibilityFocus(): View {
    // Requests accessibility focus and then sends a selection event, returning the same view for
    // chaining.
    performAccessibilityAction(ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    return this
}

internal fun View.setAccessibilityNodeClass(clazz: Class<out View>) {
    // Setting a delegate replaces any delegate already on the view, so this function and
    // setAccessibilityNodeClassInfo override each other instead of combining.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                // Default info is filled in first, so only the class name changes; accessibility
                // services use this name to describe the element's role.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = clazz.name
            }
        }
    )
}

internal fun View.setAccessibilityNodeClassInfo(infoFun: AccessibilityNodeInfoCompat.() -> Unit) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.infoFun()
            }
        }
    )
}

internal fun View.setLockedButAlwaysDisableIsClickable(isLocked: Boolean) {
    setLocked(isLocked)
    // Clickable is cleared after setLocked runs, so it ends up false whatever clickability
    // setLocked sets.
    isClickable = false
}

/**
 * Joins each character with a single space; for example, "1234" becomes "1 2 3 4".
 */
internal fun String.spellOut(): String = toList().joinToString(" ")
