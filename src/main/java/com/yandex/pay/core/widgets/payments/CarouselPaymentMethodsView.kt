/*
 * Shows a horizontal, scrollable strip of payment choices: saved cards, SBP tokens, a Plus card,
 * an add-new-card item and a new-SBP-token item. Each item type has its own adapter delegate. A
 * delegate's click is routed through a private forwarding method to a nullable action stored by
 * `setup`, and the action is read only when the click happens. `render` submits the list, which is
 * diffed by `CarouselDiffUtil`. Every item gets the same horizontal spacing from a custom
 * decoration.
 */
package com.yandex.pay.core.widgets.payments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yandex.pay.core.design.extensions.getDimension
import com.yandex.pay.core.typography.R
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.NewSbpTokenContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselCardDelegate
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselNewCardDelegate
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselNewSbpTokenDelegate
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselPlusCardDelegate
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselSbpTokenDelegate
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation

public class CarouselPaymentMethodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Assigned in `init` before the decoration is added, and read on every offset pass.
     */
    private val recyclerItemOffset: Int
    /**
     * The Plus card delegate takes three separate callbacks: selecting the card, opening Plus, and
     * retrying sync. Each is wired to its own forwarding method.
     */
    private var carouselAdapter = DiffUtilDelegationAdapter(
        carouselCardDelegate { id -> onCardClick(id) },
        carouselSbpTokenDelegate { id -> onSbpTokenClick(id) },
        carouselPlusCardDelegate(
            onPlusCardClick = { id -> onSelectPlusCardClick(id) },
            onOpenPlusButtonClick = { onOpenPlusCardClick() },
            onOpenRetrySync = { id -> onRetrySyncCard(id) },
        ),
        carouselNewCardDelegate { onNewCardClick() },
        carouselNewSbpTokenDelegate { onNewSbpTokenSelected() },
        diffUtil = CarouselDiffUtil()
    )
    private var onCardClickAction: ((UserCardInfo.Id) -> Unit)? = null
    private var onNewCardClickAction: (() -> Unit)? = null
    private var onSbpTokenClickAction: ((UserSbpTokenInfo.Id) -> Unit)? = null
    private var onNewSbpTokenClickAction: (() -> Unit)? = null
    private var onOpenPlusCardAction: (() -> Unit)? = null
    private var onPlusItemClickAction: ((PlusCardInfo.Id) -> Unit)? = null
    /**
     * The id is nullable, so a retry can be forwarded for a Plus card that has no card id.
     */
    private var onRetrySyncCard: ((PlusCardInfo.Id?) -> Unit)? = null

    init {
        // The dimension is read as a float and truncated by `toInt`.
        recyclerItemOffset = context.getDimension(R.dimen.ypay_grid_4).toInt()

        val layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        setLayoutManager(layoutManager)
        setAdapter(carouselAdapter)

        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The same offset goes on both sides of every item. Neighbours are therefore
                // separated by twice the offset, and the first and last items are inset by one
                // offset. For example, an offset of 8 px gives a 16 px gap between items and 8 px
                // at each end.
                val offset = recyclerItemOffset
                outRect.right = offset
                outRect.left = offset
            }
        })
        disableUpdatesAnimation()
    }

    /**
     * Called from the add-new-card delegate. It does nothing if `setup` has not been called.
     */
    internal fun onNewCardClick() {
        this.onNewCardClickAction?.invoke()
    }

    internal fun onNewSbpTokenSelected() {
        this.onNewSbpTokenClickAction?.invoke()
    }

    private fun onOpenPlusCardClick() {
        this.onOpenPlusCardAction?.invoke()
    }

    internal fun onCardClick(id: UserCardInfo.Id) {
        this.onCardClickAction?.invoke(id)
    }

    /**
     * This method and the property share the name `onRetrySyncCard`.
     * `this.onRetrySyncCard?.invoke` reaches the stored lambda, not this method.
     */
    private fun onRetrySyncCard(id: PlusCardInfo.Id?) {
        this.onRetrySyncCard?.invoke(id)
    }

    private fun onSbpTokenClick(id: UserSbpTokenInfo.Id) {
        this.onSbpTokenClickAction?.invoke(id)
    }

    private fun onSelectPlusCardClick(id: PlusCardInfo.Id) {
        this.onPlusItemClickAction?.invoke(id)
    }

    /**
     * Replaces the whole carousel content, and the adapter diffs it against the previous
     * submission.
     */
    public fun render(state: List<CarouselContract>) {
        carouselAdapter.submitList(state)
    }

    /**
     * The open-Plus and retry callbacks default to no-ops. The two SBP callbacks have no default
     * and must be passed explicitly, and passing null makes those item clicks do nothing. Because
     * defaulted parameters sit before required ones, callers that skip the defaults must use named
     * arguments for the SBP parameters.
     */
    public fun setup(
        onNewCardClickAction: () -> Unit,
        onPlusItemClickAction: (PlusCardInfo.Id) -> Unit,
        onCardClickAction: (UserCardInfo.Id) -> Unit,
        onOpenPlusCardClickAction: () -> Unit = { /* nop */ },
        onRetrySyncCard: (PlusCardInfo.Id?) -> Unit = { /* nop */ },
        onSbpTokenSelected: ((UserSbpTokenInfo.Id) -> Unit)?,
        onNewSbpTokenSelected: (() -> Unit)?,
    ) {
        this.onNewCardClickAction = onNewCardClickAction
        this.onPlusItemClickAction = onPlusItemClickAction
        this.onCardClickAction = onCardClickAction
        this.onOpenPlusCardAction = onOpenPlusCardClickAction
        this.onRetrySyncCard = onRetrySyncCard
        this.onSbpTokenClickAction = onSbpTokenSelected
        this.onNewSbpTokenClickAction = onNewSbpTokenSelected
    }

    inner class CarouselDiffUtil : DiffUtil.ItemCallback<CarouselContract>() {
        /**
         * Rebinding depends only on `==` of the contract instances.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: CarouselContract,
            newItem: CarouselContract
        ) = oldItem == newItem

        /**
         * Identity is checked per type, and any pair of different types is never the same item.
         * Plus cards match on their card id value, so two Plus cards that both have a null id
         * count as the same item (`null == null`). Any new-SBP-token pair and any add-new-card
         * pair always match, which keeps such an item in place across updates instead of removing
         * and reinserting it.
         */
        override fun areItemsTheSame(
            oldItem: CarouselContract,
            newItem: CarouselContract
        ): Boolean = if (oldItem is PlusCardContract && newItem is PlusCardContract) {
            oldItem.plusCardInfo.info.cardId?.value == newItem.plusCardInfo.info.cardId?.value
        } else if (oldItem is UserCardContract && newItem is UserCardContract) {
            // Saved cards compare the unwrapped `value` of their ids.
            oldItem.stateView.cardId.value == newItem.stateView.cardId.value
        } else if (oldItem is UserSbpTokenContract && newItem is UserSbpTokenContract) {
            oldItem.viewState.id == newItem.viewState.id
        } else if (oldItem is NewSbpTokenContract && newItem is NewSbpTokenContract) {
            true
        } else oldItem is AddNewCardContract && newItem is AddNewCardContract
    }
}
