/*
 * Builds a title of the form "[type] - details" from an RtmError.
 */
package com.yandex.pay.core.analytics.mappers

import com.yandex.pay.core.analytics.api.errors.RtmError

public fun RtmError.getErrorTitle(): String {
    return "[$errorTypeName] - $titleDetails"
}
