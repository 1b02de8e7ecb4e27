package com.yandex.pay.widgets.common.network.requests

/** The widgets' requests use the SDK core's HTTP method enum. */
internal typealias RestMethod = com.yandex.pay.core.network.common.RestMethod
