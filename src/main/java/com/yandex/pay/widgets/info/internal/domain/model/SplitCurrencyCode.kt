/*
 * Currency of split plans, with RUB as its only value, matching the ruble formatting of plan
 * amounts.
 */
package com.yandex.pay.widgets.info.internal.domain.model

enum class SplitCurrencyCode {
    RUB
}
