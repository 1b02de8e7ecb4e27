/*
 * Gives session identifiers their own type, with equality and hashing following the wrapped
 * string.
 */
package com.yandex.pay.core.network.models.session

public data class SessionId(public val value: String)
