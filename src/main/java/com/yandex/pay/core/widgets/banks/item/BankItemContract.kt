/*
 * Row model for the bank list; Item holds the id, optional logo URL, name and whether subscribing
 * is available.
 */
package com.yandex.pay.core.widgets.banks.item

internal sealed interface BankItemContract {
  data class Item(
    val bankMemberId: Id,
    val logoUrl: String?,
    val bankName: String,
    val isSubscribeAvailable: Boolean,
  ) : BankItemContract {
    @JvmInline
    internal value class Id(val value: String)
  }
}
