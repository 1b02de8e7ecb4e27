@file:JvmName("PaySessionKt")

package com.yandex.pay

import com.yandex.pay.di.session.SessionComponent

/**
 * Helper method to get session component without explicit type cast.
 */
internal fun PaymentSession.sessionComponent(): SessionComponent = toPaySession().sessionComponent

/**
 * Helper method to cast session object to [PaySession] object without explicit
 * type cast.
 */
internal fun PaymentSession.toPaySession(): PaySession = this as PaySession
