/*
 * Holds the one-off events the Chrome tab screen can emit; OpenRedirectApp carries no data.
 */
package com.yandex.pay.internal.strategy.chrome.presentation

internal sealed interface ChromeTabActivityEvent {
    data object OpenRedirectApp : ChromeTabActivityEvent
}
