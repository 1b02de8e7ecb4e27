/*
 * A FrameLayout that inflates one card layout and shows one of five card states by switching
 * visibility, drawables and text on the same child views. render is the single entry point: it
 * loads the logo, hands off to the show method for the current state kind, then stores the state.
 * The click listener installed by setup reads that stored state at click time and calls the
 * matching callback. The init block renders DEFAULT_STATE so the stored state exists before any
 * click can arrive.
 */
package com.yandex.pay.core.widgets.plus.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.widgets.databinding.YpayViewPlusCardBigBinding

public class DefaultPlusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child; it must stay
     * declared above the init block because initializers run in order and render uses it.
     */
    private val binding = YpayViewPlusCardBigBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Set only at the end of render and read by the click listener, so clicks act on the last
     * rendered state.
     */
    private lateinit var state: PlusCardStateView

    init {
        // Without this first render, a click before any render call would read the uninitialized
        // lateinit state and throw.
        render(PlusCardStateView.DEFAULT_STATE)
    }

    public fun setup(
        onSelectPlusCardAction: (PlusCardInfo.Id) -> Unit,
        onOpenPlusCardAction: () -> Unit,
        onRetrySyncCard: (PlusCardInfo.Id?) -> Unit
    ) {
        // Calling setup again replaces the listener; re-rendering does not need a new setup call,
        // since the state is looked up on each click.
        binding.root.setOnClickListener {
            when (val stateInfo = state.info.state) {
                is PlusCardInfo.State.Error -> when (stateInfo.errorType) {
                    PlusCardErrorType.ERROR_SYNCING_CARD -> {
                        // The card id may be null here and is passed through unchanged.
                        onRetrySyncCard(state.info.cardId)
                    }

                    PlusCardErrorType.OTHER -> Unit
                }

                PlusCardInfo.State.Loading -> Unit

                is PlusCardInfo.State.Unavailable -> Unit

                is PlusCardInfo.State.Content -> {
                    // A null card id makes the click do nothing.
                    state.info.cardId?.let(onSelectPlusCardAction)
                }

                PlusCardInfo.State.NeedOpen -> onOpenPlusCardAction()
            }
        }
    }

    /**
     * Each show method sets visibility on every view it touches, because views left visible by an
     * earlier state would otherwise stay on screen.
     */
    public fun render(state: PlusCardStateView) {
        // Update image
        binding.ypayCardPlusLogo.loadImage(
            remoteUrl = state.info.logoUrl,
            resId = state.info.cardNetworkImageRes,
        )
        when (state.info.state) {
            is PlusCardInfo.State.Content -> {
                showContent(
                    stateView = state.info,
                    isSelected = state.isSelected,
                )
            }

            PlusCardInfo.State.NeedOpen -> {
                showNeedOpen(state = state.info)
            }

            is PlusCardInfo.State.Error -> {
                showError()
            }

            is PlusCardInfo.State.Unavailable -> {
                // A null reason falls back to the generic unavailable string in showUnavailable.
                showUnavailable((state.info.state as PlusCardInfo.State.Unavailable).sublineReasonText)
            }

            PlusCardInfo.State.Loading -> {
                showLoading()
            }
        }
        this.state = state
    }

    private fun showContent(stateView: PlusCardInfo, isSelected: Boolean) {
        with(binding) {
            when (isSelected) {
                true -> ypayPlusCardRadioAccessoryState.setImageDrawable(
                    context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_checked)
                )

                false -> ypayPlusCardRadioAccessoryState.setImageDrawable(
                    context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_not_checked)
                )
            }
            // These visibilities are set explicitly because a previous Error or NeedOpen render
            // may have hidden the accessory or shown the button.
            ypayPlusCardRadioAccessoryState.visibility = VISIBLE
            ypayCardPlusLogo.visibility = VISIBLE
            ypayPlusCardButton.visibility = GONE

            if (stateView.cashback != null) {
                // The amount is written as a plain string template with no number formatting.
                ypayCashbackBadge.text = "${stateView.cashback.amount}"
                ypayCashbackBadge.visibility = VISIBLE
            } else {
                ypayCashbackBadge.visibility = GONE
            }

            // Check if we have balance
            if (stateView.cardAmount?.formattedValue != null) {
                ypayPlusCardSublineText.apply {
                    // Removing the paint shader makes the text color set below the one that draws,
                    // since a shader on the paint takes precedence over its color.
                    paint.shader = null
                    text = resources.getString(
                        com.yandex.pay.core.strings.R.string.ypay_plus_card_balance,
                        stateView.cardAmount.formattedValue,
                    )
                    setTextColor(context.getColor(R.color.ypay_default_500))
                    visibility = VISIBLE
                }
            } else {
                ypayPlusCardSublineText.visibility = GONE
            }
            // The shimmer is visible only in the loading state, so every other state hides it.
            ypayShimmerBalance.visibility = GONE
        }
    }

    private fun showUnavailable(sublineReasonText: String?) {
        with(binding) {
            ypayPlusCardRadioAccessoryState.setImageDrawable(
                context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_locked)
            )
            ypayPlusCardRadioAccessoryState.visibility = VISIBLE
            ypayCardPlusLogo.visibility = VISIBLE
            ypayPlusCardButton.visibility = GONE
            ypayCashbackBadge.visibility = GONE
            ypayPlusCardSublineText.apply {
                setTextColor(context.getColor(R.color.ypay_default_500))
                // Uses the caller's reason when present, otherwise the generic unavailable
                // message.
                text = sublineReasonText
                    ?: context.getString(com.yandex.pay.core.strings.R.string.ypay_card_unavailable)
                visibility = VISIBLE
            }
            ypayShimmerBalance.visibility = GONE
        }
    }


    private fun showError() {
        with(binding) {
            ypayPlusCardRadioAccessoryState.setImageDrawable(
                context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_not_checked)
            )
            ypayPlusCardRadioAccessoryState.visibility = GONE
            ypayCardPlusLogo.visibility = VISIBLE
            // The reload label is only a hint; the root click retries only for ERROR_SYNCING_CARD
            // and ignores OTHER.
            ypayCardPlusButtonText.text = context.getString(com.yandex.pay.core.strings.R.string.ypay_reload)
            ypayPlusCardButton.visibility = VISIBLE
            ypayCashbackBadge.visibility = GONE

            ypayPlusCardSublineText.apply {
                // The negative color stays set until another state sets its own color on this
                // view.
                setTextColor(context.getColor(R.color.ypay_text_negative))
                text = context.getString(com.yandex.pay.core.strings.R.string.ypay_some_error)
                visibility = VISIBLE
            }
            ypayShimmerBalance.visibility = GONE
        }
    }

    private fun showLoading() {
        with(binding) {
            ypayPlusCardRadioAccessoryState.setImageDrawable(
                context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_disabled)
            )
            ypayPlusCardRadioAccessoryState.visibility = VISIBLE
            ypayCardPlusLogo.visibility = VISIBLE
            ypayPlusCardButton.visibility = GONE
            ypayCashbackBadge.visibility = GONE
            ypayPlusCardSublineText.visibility = GONE
            // Balance text is hidden while the shimmer stands in for it.
            ypayShimmerBalance.visibility = VISIBLE
        }
    }

    private fun showNeedOpen(state: PlusCardInfo) {
        with(binding) {
            // No accessory drawable is set here, only hidden, so the previous drawable stays on
            // the view.
            ypayPlusCardRadioAccessoryState.visibility = GONE
            ypayCardPlusLogo.visibility = VISIBLE
            ypayCardPlusButtonText.text = resources.getString(com.yandex.pay.core.strings.R.string.ypay_open)
            ypayPlusCardButton.visibility = VISIBLE
            // The badge is hidden; in this state the cashback goes into the subline text instead.
            ypayCashbackBadge.visibility = GONE
            if (state.cashback != null) {
                ypayPlusCardSublineText.apply {
                    context.getColor(R.color.ypay_static_cashback).let { color ->
                        setTextColor(color)
                    }
                    // The amount is both the plural selector and the format argument, so an amount
                    // of 5 picks the plural form for 5 and puts 5 into it.
                    text = resources.getQuantityString(
                        com.yandex.pay.core.strings.R.plurals.ypay_plus_cashback_in_points,
                        state.cashback.amount,
                        state.cashback.amount,
                    )
                    visibility = VISIBLE
                }
            } else {
                ypayPlusCardSublineText.visibility = GONE
            }
            ypayShimmerBalance.visibility = GONE
        }
    }

    /**
     * Locking acts on the root view alone and is not part of the rendered state, so render leaves
     * it as it was.
     */
    public fun setLocked(isLocked: Boolean) {
        binding.root.setLocked(isLocked)
    }
}
