/*
 * Groups the optional cashback (it may be null) with the split flag.
 */
package com.yandex.pay.wigets.button.properties

public data class YPayButtonPersonalization(
    public val cashback: YPayButtonCashback?,
    public val hasSplit: Boolean
)
