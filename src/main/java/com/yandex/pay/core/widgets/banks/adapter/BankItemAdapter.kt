/*
 * Feeds bank rows to a RecyclerView through one delegate and a diff callback; taps on a row report
 * its id to onBankSelected.
 */
package com.yandex.pay.core.widgets.banks.adapter

import com.yandex.pay.core.widgets.banks.item.BankItemContract
import com.yandex.pay.core.widgets.banks.item.bankItemDelegate
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter
import androidx.recyclerview.widget.DiffUtil

internal class BankItemAdapter(
  onBankSelected: (BankItemContract.Item.Id) -> Unit
) : DiffUtilDelegationAdapter<BankItemContract>(
  bankItemDelegate(onBankSelected),
  BankItemDiffUtil()
) {
  internal class BankItemDiffUtil : DiffUtil.ItemCallback<BankItemContract>() {
    /**
     * Any two Item values count as the same item, whatever their ids.
     */
    override fun areItemsTheSame(oldItem: BankItemContract, newItem: BankItemContract): Boolean =
        oldItem is BankItemContract.Item &&
        newItem is BankItemContract.Item

    /**
     * Only ids are compared; two non-Item values give null == null, true.
     */
    override fun areContentsTheSame(
      oldItem: BankItemContract,
      newItem: BankItemContract
    ): Boolean = (oldItem as? BankItemContract.Item)?.bankMemberId == (newItem as? BankItemContract.Item)?.bankMemberId
  }
}
