/*
 * Shows a small card tile whose look follows a PlusCardStateView: a logo, a background that marks
 * selection, an optional cashback badge and a subtitle row. That row holds a balance, a loading
 * shimmer, an error with a refresh icon, an unavailable reason or an open prompt. render picks one
 * show helper by the card's state and then stores the state. The click listener installed by setup
 * reads that stored state to decide which callback runs. Each helper sets the shared views itself,
 * because the same view is reused as the state changes.
 */
package com.yandex.pay.core.widgets.plus.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.clearCompoundDrawables
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.design.extensions.setCompoundDrawable
import com.yandex.pay.core.widgets.databinding.YpayViewPlusCardSmallBinding
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo.Cashback
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo.State

public class SmallPlusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Declared before the init block so the inflated views exist when the first render runs;
     * passing true attaches the inflated layout to this view.
     */
    private val binding = YpayViewPlusCardSmallBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Last rendered state; assigned only at the end of render and read by dispatchCardClick on
     * each click.
     */
    private lateinit var state: PlusCardStateView

    init {
        // Renders a default so state is assigned before any click can reach dispatchCardClick,
        // since reading an unassigned lateinit property throws.
        render(PlusCardStateView.DEFAULT_STATE)
    }

    public fun render(state: PlusCardStateView) {
        // The logo is reloaded on every render, with the card network image resource as the
        // fallback.
        binding.ypayPlusCardSmallLogo.loadImage(
            url = state.info.logoUrl,
            fallbackResId = state.info.cardNetworkImageRes,
        )
        when (state.info.state) {
            is State.Loading -> showLoading()
            is State.Content -> showContent(state.info, state.isSelected)
            is State.Error -> showError()
            is State.Unavailable -> showUnavailable(state.info.state.sublineReasonText)
            is State.NeedOpen -> showNeedOpen(state.info)
        }

        // Stored after the views are updated, so clicks are resolved against the state last drawn.
        this.state = state
    }

    public fun setup(
        onSelectPlusCardAction: (PlusCardInfo.Id) -> Unit,
        onOpenPlusCardAction: () -> Unit,
        onRetrySyncCardWithBackend: (PlusCardInfo.Id?) -> Unit,
    ) {
        // The callbacks are captured once here; which one runs is chosen per click from the stored
        // state, so render can change the state without calling setup again.
        binding.root.setOnClickListener {
            dispatchCardClick(
                view = this,
                onSelectPlusCardAction = onSelectPlusCardAction,
                onOpenPlusCardAction = onOpenPlusCardAction,
                onRetrySyncCardWithBackend = onRetrySyncCardWithBackend,
                clickedView = it,
            )
        }
    }

    private fun showContent(
        stateView: PlusCardInfo,
        isSelected: Boolean,
    ) {
        // Only the content state shows selection; every other state uses the plain container
        // background.
        if (isSelected) {
            binding.ypayPlusCardSmallBackground.background =
                context.getCompatDrawable(R.drawable.ypay_box_main_container_selected)
        } else {
            binding.ypayPlusCardSmallBackground.background =
                context.getCompatDrawable(R.drawable.ypay_box_main_container)
        }

        handleCashbackBadge(stateView.cashback)

        // Removes any refresh or arrow icon left on the subtitle by the error or open states.
        binding.ypayPlusCardSmallSubtitle.clearCompoundDrawables()
        val amountModel = stateView.cardAmount
        // Without a formatted amount the whole subtitle row is hidden instead of keeping stale
        // text.
        if (amountModel?.formattedValue != null) {
            binding.ypayPlusCardSmallSubtitle.text = stateView.cardAmount?.formattedValue
            // Resets the colour, because the error state paints the subtitle in the negative
            // colour.
            binding.ypayPlusCardSmallSubtitle.setTextColor(
                context.getColor(R.color.ypay_default_500),
            )
            binding.ypayPlusCardSmallSubtitle.isVisible = true
            binding.ypayPlusCardSmallContainerSubtitle.isVisible = true
        } else {
            binding.ypayPlusCardSmallContainerSubtitle.isVisible = false
        }

        binding.ypayShimmerBalance.isVisible = false
    }

    private fun showLoading() {
        binding.ypayPlusCardSmallBackground.background =
            context.getCompatDrawable(R.drawable.ypay_box_main_container)

        // The subtitle row stays visible to hold the shimmer while the subtitle text itself is
        // hidden.
        binding.ypayPlusCardSmallContainerSubtitle.isVisible = true

        binding.ypayPlusCardSmallSubtitle.clearCompoundDrawables()

        binding.ypayPlusCardSmallBadge.isVisible = false
        binding.ypayPlusCardSmallSubtitle.isVisible = false
        binding.ypayShimmerBalance.isVisible = true
    }

    private fun showError() {
        binding.ypayPlusCardSmallBackground.background =
            context.getCompatDrawable(R.drawable.ypay_box_main_container)

        binding.ypayPlusCardSmallBadge.isVisible = false

        binding.ypayPlusCardSmallContainerSubtitle.isVisible = true
        binding.ypayPlusCardSmallSubtitle.text =
            context.getString(com.yandex.pay.core.strings.R.string.ypay_button_error_message_short)
        binding.ypayPlusCardSmallSubtitle.setTextColor(
            context.getColor(R.color.ypay_text_negative),
        )
        binding.ypayPlusCardSmallSubtitle.isVisible = true
        // Sets all four compound drawables, which also replaces an arrow left by the open state;
        // the refresh icon is tinted to match the error text.
        binding.ypayPlusCardSmallSubtitle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            context.getCompatDrawable(R.drawable.ypay_ic_refresh)?.apply {
                setTint(context.getColor(R.color.ypay_text_negative))
            },
            null,
        )
        binding.ypayShimmerBalance.isVisible = false
    }

    private fun showUnavailable(sublineReasonText: String?) {
        binding.ypayPlusCardSmallBackground.background =
            context.getCompatDrawable(R.drawable.ypay_box_main_container)

        binding.ypayPlusCardSmallBadge.isVisible = false
        binding.ypayPlusCardSmallContainerSubtitle.isVisible = true
        binding.ypayPlusCardSmallSubtitle.clearCompoundDrawables()
        // A null reason falls back to the generic unavailable string.
        binding.ypayPlusCardSmallSubtitle.text = sublineReasonText
            ?: context.getString(com.yandex.pay.core.strings.R.string.ypay_card_unavailable)
        binding.ypayPlusCardSmallSubtitle.isVisible = true
        binding.ypayShimmerBalance.isVisible = false
    }

    private fun showNeedOpen(stateView: PlusCardInfo) {
        binding.ypayPlusCardSmallBackground.background =
            context.getCompatDrawable(R.drawable.ypay_box_main_container)

        // As in the content state, the cashback badge is shown here when cashback is present.
        handleCashbackBadge(stateView.cashback)

        binding.ypayPlusCardSmallContainerSubtitle.isVisible = true
        binding.ypayPlusCardSmallSubtitle.text =
            context.getString(com.yandex.pay.core.strings.R.string.ypay_open)
        binding.ypayPlusCardSmallSubtitle.setTextColor(
            context.getColor(R.color.ypay_default_500),
        )
        binding.ypayPlusCardSmallSubtitle.isVisible = true
        binding.ypayPlusCardSmallSubtitle.setCompoundDrawable(
            end = R.drawable.ypay_ic_arrow_short,
        )
        binding.ypayShimmerBalance.isVisible = false
    }

    private fun handleCashbackBadge(cashback: Cashback?) {
        if (cashback != null) {
            // The badge shows the amount's plain string form, so an amount of 5 reads as "5".
            binding.ypayPlusCardSmallBadge.text = cashback.amount.toString()
            binding.ypayPlusCardSmallBadge.isVisible = true
        } else {
            binding.ypayPlusCardSmallBadge.isVisible = false
        }
    }

    // Routes a card click to the action that matches the card's current state.
    private fun dispatchCardClick(
        view: SmallPlusCardView,
        onRetrySyncCardWithBackend: (PlusCardInfo.Id?) -> Unit,
        onOpenPlusCardAction: () -> Unit,
        onSelectPlusCardAction: (PlusCardInfo.Id) -> Unit,
        clickedView: View?,
    ) {
        // Uses the stored state rather than any argument, so the chosen action follows what was
        // last rendered.
        when (val state = view.state.info.state) {
            is State.Error -> {
                when (state.errorType) {
                    PlusCardErrorType.ERROR_SYNCING_CARD -> {
                        // Only a sync failure triggers a retry, and the card id passed along may
                        // be null; errors of type OTHER ignore the click.
                        onRetrySyncCardWithBackend(view.state.info.cardId)
                    }
                    PlusCardErrorType.OTHER -> Unit
                }
            }
            is State.Content -> {
                // A content card without an id cannot be selected, so the click is dropped.
                view.state.info.cardId?.let {
                    onSelectPlusCardAction(it)
                }
            }
            is State.NeedOpen -> {
                onOpenPlusCardAction()
            }
            is State.Loading,
            is State.Unavailable,
            -> return
        }
    }
}
