/*
 * Starts a PollingConfig around the given function so it can be set up by chained calls.
 */
package com.yandex.pay.widgets.common.network.polling

fun <T> polling(pollingFunc: suspend () -> Result<T>) =
    PollingConfig(pollingFunc)
