/*
 * An error implements whichever of these it can, exposing its code, details or request id.
 */
package com.yandex.pay.core.network.exceptions

public interface NetworkCodeHolder {
    public val code: Int
}

public interface NetworkCommonHolder {
    public val details: String
}

public interface NetworkRequestIdHolder {
    public val requestId: String
}
