/*
 * Error kinds of a card; only ERROR_SYNCING_CARD triggers a retry on click.
 */
package com.yandex.pay.core.widgets.plus.card

public enum class PlusCardErrorType {
    ERROR_SYNCING_CARD,
    OTHER
}
