/*
 * Policy carried in BadgesConfig; BadgesConfigV2.Builder defaults it to INVISIBLE.
 */
package com.yandex.pay.widgets.badge.api.model.config

public enum class HidingPolicy {
    INVISIBLE,
    GONE
}
