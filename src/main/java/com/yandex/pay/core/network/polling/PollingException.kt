/*
 * Raised by Polling when the timeout passes and carries only a message.
 */
package com.yandex.pay.core.network.polling

internal class PollingException(msg: String) : Throwable(msg)
