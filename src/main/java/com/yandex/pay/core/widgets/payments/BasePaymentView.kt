/*
 * Shows a vertical list of the user's saved cards and SBP tokens, with a shared container
 * background and dividers between rows. The list is drawn by a delegation adapter with one
 * delegate per item type. `render` hands each new list to that adapter, which diffs it against the
 * previous one using `CardsDiffUtil`. A row click goes from a delegate to a private forwarding
 * method and then to the callback stored by `setup`. Until `setup` runs, clicks are silently
 * dropped.
 */
package com.yandex.pay.core.widgets.payments

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.widgets.payments.contracts.BasePaymentContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.core.widgets.payments.delegates.base.baseCardDelegate
import com.yandex.pay.core.widgets.payments.delegates.base.baseSbpTokenDelegate
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation
import com.yandex.pay.core.widgets.view.BoxItemDividerDecoration

public class BasePaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    /**
     * The delegate lambdas call the forwarding methods, which read the action fields only when a
     * click happens. This is why the adapter can be built before those fields and before `setup`
     * is called.
     */
    private val recyclerAdapter = DiffUtilDelegationAdapter(
        baseCardDelegate { id -> onCardClick(id) },
        baseSbpTokenDelegate { id -> onSbpTokenClick(id) },
        diffUtil = CardsDiffUtil()
    )
    /**
     * Null until `setup` assigns it. The safe call in the forwarding method turns a click into a
     * no-op while it is unset.
     */
    private var onCardClickAction: ((UserCardInfo.Id) -> Unit)? = null
    private var onSbpTokenClickAction: ((UserSbpTokenInfo.Id) -> Unit)? = null

    init {
        val layoutManager = LinearLayoutManager(
            context, VERTICAL, false
        )
        setLayoutManager(layoutManager)
        setBackground(context.getCompatDrawable(R.drawable.ypay_box_main_container))
        val gridSize = context.resources
            .getDimensionPixelSize(com.yandex.pay.core.typography.R.dimen.ypay_grid_16)
        // The same 16-grid pixel size is passed for both spacing arguments of the divider
        // decoration.
        addItemDecoration(BoxItemDividerDecoration(context, gridSize, gridSize))
        setAdapter(recyclerAdapter)
        disableUpdatesAnimation()
    }

    internal fun onCardClick(id: UserCardInfo.Id) {
        this.onCardClickAction?.invoke(id)
    }

    private fun onSbpTokenClick(id: UserSbpTokenInfo.Id) {
        this.onSbpTokenClickAction?.invoke(id)
    }

    /**
     * Each call is diffed against the previously submitted list, so rows whose items compare equal
     * are not rebound.
     */
    public fun render(state: List<BasePaymentContract>) {
        recyclerAdapter.submitList(state)
    }

    /**
     * Calling this again replaces both callbacks, and later clicks go to the new ones.
     */
    public fun setup(
        onCardClickAction: (UserCardInfo.Id) -> Unit,
        onSbpTokenClickAction: (UserSbpTokenInfo.Id) -> Unit,
    ) {
        this.onCardClickAction = onCardClickAction
        this.onSbpTokenClickAction = onSbpTokenClickAction
    }

    inner class CardsDiffUtil : DiffUtil.ItemCallback<BasePaymentContract>() {
        /**
         * Contents are compared with `==`, so a row is rebound only when the contract's `equals`
         * reports a change.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: BasePaymentContract,
            newItem: BasePaymentContract
        ) = oldItem == newItem

        /**
         * Identity is decided per type: a card matches a card with the same `cardId`, and a token
         * matches a token with the same id. Any mixed pair is never the same item. For example, if
         * position 0 changes from a card to a token, the diff reports a removal plus an insertion,
         * not a change.
         */
        override fun areItemsTheSame(oldItem: BasePaymentContract, newItem: BasePaymentContract): Boolean =
            if (oldItem is UserCardContract && newItem is UserCardContract) {
                oldItem.stateView.cardId == newItem.stateView.cardId
            } else if (oldItem is UserSbpTokenContract && newItem is UserSbpTokenContract) {
                oldItem.viewState.id == newItem.viewState.id
            } else {
                false
            }
    }
}
