/*
 * Lists the card payment networks that a session may allow through BaseConfig.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.base.api.annotation.BaseApi

@BaseApi
public enum class CardNetwork {
    VISA,
    MASTERCARD,
    MIR,
}
