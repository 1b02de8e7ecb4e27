/*
 * Lists the two card authentication methods, PanOnly and CloudToken.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.base.api.annotation.BaseApi

@BaseApi
@Suppress("EnumNaming")
public enum class AuthMethod {
    PanOnly,
    CloudToken,
}
