/*
 * Builds the adapter delegates that render each kind of WidgetsDialogContent item in the widget
 * dialog's list: header, split plan, credit limit, cashback values, benefit steps, and two shimmer
 * placeholders. Each factory passes adapterDelegateViewBinding an inflater for its view binding, a
 * type check that claims matching items, and a bind block that fills the views from the current
 * item each time a row is bound. The product type, CASHBACK or SPLIT, picks the illustration, the
 * step list and the shimmer heights. The delegates share no state; only the two header delegates
 * capture a caller-supplied onClose callback.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.api.model.render.WidgetTheme
import com.yandex.pay.widgets.info.databinding.YpayItemWidgetsDialogCashbackValuesBinding
import com.yandex.pay.widgets.info.databinding.YpayItemWidgetsDialogCredlimBinding
import com.yandex.pay.widgets.info.databinding.YpayItemWidgetsDialogHeaderBinding
import com.yandex.pay.widgets.info.databinding.YpayItemWidgetsDialogHeaderShimmerBinding
import com.yandex.pay.widgets.info.databinding.YpayItemWidgetsDialogItemShimmerBinding
import com.yandex.pay.widgets.info.databinding.YpayItemWidgetsDialogSplitPlanBinding
import com.yandex.pay.widgets.info.databinding.YpayItemWidgetsDialogStepsBinding
import com.yandex.pay.widgets.info.internal.presentation.dialogs.view.BenefitStepsView
import com.yandex.pay.widgets.info.internal.presentation.utils.resolve
import com.yandex.pay.widgets.info.internal.presentation.utils.setCredLimTitle
import com.yandex.pay.widgets.info.internal.presentation.utils.setSplitTitle

/**
 * Delegate for the loaded header row; onClose is captured once when the delegate is built and is
 * invoked from every bound row's exit button.
 */
internal fun headerDelegate(onClose: () -> Unit): AdapterDelegate<List<WidgetsDialogContent>> =
    adapterDelegateViewBinding<
        WidgetsDialogContent.CommonDialogItem.HeaderItem,
        WidgetsDialogContent,
        YpayItemWidgetsDialogHeaderBinding
        >(
        { layoutInflater, root -> YpayItemWidgetsDialogHeaderBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is WidgetsDialogContent.CommonDialogItem.HeaderItem },
        block = {
            bind {
                // The listener is set again on every bind, so a recycled row never keeps a
                // listener from another item.
                binding.ypayExit.setOnClickListener { onClose() }
                binding.ypayTitle.text = item.title
                binding.ypaySubtitle.text = item.subtitle
                // The when is used as an expression, so it must cover every ProductType; adding a
                // product type will not compile until this branch, and the matching ones below,
                // are extended.
                binding.ypayIllustration.setImageResource(
                    when (item.productType) {
                        WidgetsDialogContent.ProductType.CASHBACK -> R.drawable.ypay_img_widgets_cashback_dialog
                        WidgetsDialogContent.ProductType.SPLIT -> R.drawable.ypay_img_widgets_split_dialog
                    }
                )
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )

/**
 * Delegate for the split payment plan row, which shows a coloured title, a progress view and an
 * optional overpay note, all derived from item.splitPlanValues.
 */
internal fun splitPlanDelegate():
    AdapterDelegate<List<WidgetsDialogContent>> =
    adapterDelegateViewBinding<
        WidgetsDialogContent.SplitDialogItem.SplitValues,
        WidgetsDialogContent,
        YpayItemWidgetsDialogSplitPlanBinding
        >(
        { layoutInflater, root -> YpayItemWidgetsDialogSplitPlanBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is WidgetsDialogContent.SplitDialogItem.SplitValues },
        block = {
            bind {
                // runCatching swallows any exception thrown by the colour lookups or the rendering
                // calls; the returned Result is ignored, so a failing step skips the rest of the
                // block without crashing the list.
                runCatching {
                    // Colours are resolved against the current context theme on each bind, so they
                    // follow the active day or night resources.
                    val splitSpan = ForegroundColorSpan(
                        context.resources.getColor(com.yandex.pay.core.design.R.color.ypay_color_4_500, context.theme)
                    )
                    val mainTextSpan = ForegroundColorSpan(
                        context.resources.getColor(com.yandex.pay.core.design.R.color.ypay_text_primary, context.theme)
                    )
                    // The main-text span is supplied for the first and third span slots and the
                    // split colour for the second; setSplitTitle decides which text ranges they
                    // cover.
                    binding.ypayText.setSplitTitle(
                        item.splitPlanValues,
                        { mainTextSpan },
                        { splitSpan },
                        { mainTextSpan },
                        false
                    )
                    // The progress view is always rendered with WidgetTheme.SYSTEM resolved
                    // against this context, not with a theme carried by the item.
                    binding.ypaySplitProgress.render(
                        item.splitPlanValues,
                        WidgetTheme.SYSTEM.resolve(context)
                    )
                    // Visibility is assigned in both directions on every bind, so a recycled row
                    // shows the note only when feePlansAvailable is true for the current item.
                    binding.ypayOverpayInfo.isVisible = item.splitPlanValues.feePlansAvailable
                }
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )

/**
 * Delegate for the credit limit row, which renders item.credlimPlanText as a title with a
 * highlighted part.
 */
internal fun credlimDelegate():
    AdapterDelegate<List<WidgetsDialogContent>> =
        adapterDelegateViewBinding<
            WidgetsDialogContent.SplitDialogItem.SplitCredlimValues,
            WidgetsDialogContent,
            YpayItemWidgetsDialogCredlimBinding
            >(
            { layoutInflater, root -> YpayItemWidgetsDialogCredlimBinding.inflate(layoutInflater, root, false) },
            { item, _, _ -> item is WidgetsDialogContent.SplitDialogItem.SplitCredlimValues },
            block = {
                bind {
                    // As in the split row, a failure while resolving colours or building the title
                    // is caught and discarded.
                    runCatching {
                        val credLimSpan = ForegroundColorSpan(
                            context.resources.getColor(com.yandex.pay.core.design.R.color.ypay_color_6_500, context.theme)
                        )
                        val mainTextSpan = ForegroundColorSpan(
                            context.resources.getColor(com.yandex.pay.core.design.R.color.ypay_text_primary, context.theme)
                        )
                        // The highlight colour for the second span slot comes from
                        // ypay_color_6_500, while the other two slots use the primary text colour.
                        binding.ypayText.setCredLimTitle(
                            item.credlimPlanText,
                            { mainTextSpan },
                            { credLimSpan },
                            { mainTextSpan },
                            false
                        )
                    }
                }
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) }
        )

/**
 * Delegate for the cashback values row, which shows a fixed title and up to two value texts
 * separated by a divider.
 */
internal fun cashbackDelegate():
    AdapterDelegate<List<WidgetsDialogContent>> =
    adapterDelegateViewBinding<
        WidgetsDialogContent.CashbackDialogItem.CashBackValues,
        WidgetsDialogContent,
        YpayItemWidgetsDialogCashbackValuesBinding
        >(
        { layoutInflater, root -> YpayItemWidgetsDialogCashbackValuesBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is WidgetsDialogContent.CashbackDialogItem.CashBackValues },
        block = {
            bind {
                // The title comes from resources, not from the item.
                binding.ypayTitle.text = context.getString(R.string.ypay_dialog_widget_cashback_values_title)

                // When only one of the two values is present, hide the other one together with the separator
                if (item.cashbackValueText.isNullOrEmpty() && !item.plusCardValueText.isNullOrEmpty()) {
                    // Example: cashbackValueText null or "" with plusCardValueText "5%" hides the
                    // cashback value and the separator, leaving only the plus card value.
                    binding.ypayCashbackValue.isVisible = false
                    binding.ypaySeparator.isVisible = false
                }
                // The reverse case, with cashback text present and plus card text empty, hides the
                // plus card value and the separator. When both texts are present or both are
                // empty, neither branch runs and these views keep the visibility they already
                // have.
                if (!item.cashbackValueText.isNullOrEmpty() && item.plusCardValueText.isNullOrEmpty()) {
                    binding.ypayPlusCardValue.isVisible = false
                    binding.ypaySeparator.isVisible = false
                }

                // Text is assigned only for non-null values. An empty string is still written,
                // while null leaves whatever text the view already held.
                item.plusCardValueText?.let { plusCardValueText ->
                    binding.ypayPlusCardValue.text = plusCardValueText
                }

                item.cashbackValueText?.let { cashbackValueText ->
                    binding.ypayCashbackValue.text = cashbackValueText
                }
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )

/**
 * Delegate for the "how it works" steps row; the title and steps come entirely from resources
 * chosen by product type.
 */
internal fun stepsDelegate():
    AdapterDelegate<List<WidgetsDialogContent>> =
    adapterDelegateViewBinding<
        WidgetsDialogContent.CommonDialogItem.BenefitSteps,
        WidgetsDialogContent,
        YpayItemWidgetsDialogStepsBinding
        >(
        { layoutInflater, root -> YpayItemWidgetsDialogStepsBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is WidgetsDialogContent.CommonDialogItem.BenefitSteps },
        block = {
            bind {
                // Each product has exactly four steps in a fixed order. Steps 1, 2 and 4 share the
                // same icons across products, and only step 3 and the strings differ.
                when (item.productType) {
                    WidgetsDialogContent.ProductType.CASHBACK -> {
                        // Cashback flow: its third step uses the full-pay icon.
                        binding.ypaySteps.render(
                            context.getString(R.string.ypay_dialog_widget_cashback_steps_title),
                            arrayOf(
                                BenefitStepsView.BenefitStep(
                                    R.drawable.ypay_dialog_widget_product_cart_step,
                                    context.getString(R.string.ypay_dialog_widget_cashback_step_1)
                                ),
                                BenefitStepsView.BenefitStep(
                                    R.drawable.ypay_dialog_widget_ypay_step,
                                    context.getString(R.string.ypay_dialog_widget_cashback_step_2)
                                ),
                                BenefitStepsView.BenefitStep(
                                    R.drawable.ypay_dialog_widget_full_pay_step,
                                    context.getString(R.string.ypay_dialog_widget_cashback_step_3)
                                ),
                                BenefitStepsView.BenefitStep(
                                    R.drawable.ypay_dialog_widget_success_step,
                                    context.getString(R.string.ypay_dialog_widget_cashback_step_4)
                                )
                            ).asList()
                        )
                    }
                    // Split flow: its third step uses the split icon in place of the full-pay
                    // icon.
                    WidgetsDialogContent.ProductType.SPLIT -> {
                        // The steps are built as a new list on every bind and handed to
                        // BenefitStepsView.render together with the title.
                        binding.ypaySteps.render(
                            context.getString(R.string.ypay_dialog_widget_split_steps_title),
                            arrayOf(
                                BenefitStepsView.BenefitStep(
                                    R.drawable.ypay_dialog_widget_product_cart_step,
                                    context.getString(R.string.ypay_dialog_widget_split_step_1)
                                ),
                                BenefitStepsView.BenefitStep(
                                    R.drawable.ypay_dialog_widget_ypay_step,
                                    context.getString(R.string.ypay_dialog_widget_split_step_2)
                                ),
                                BenefitStepsView.BenefitStep(
                                    R.drawable.ypay_dialog_widget_split_step,
                                    context.getString(R.string.ypay_dialog_widget_split_step_3)
                                ),
                                BenefitStepsView.BenefitStep(
                                    R.drawable.ypay_dialog_widget_success_step,
                                    context.getString(R.string.ypay_dialog_widget_split_step_4)
                                )
                            ).asList()
                        )
                    }
                }
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )

/**
 * Placeholder header shown while content loads. It keeps a working close button and the real
 * illustration, so the dialog can be dismissed before data arrives.
 */
internal fun headerShimmerDelegate(onClose: () -> Unit): AdapterDelegate<List<WidgetsDialogContent>> =
    adapterDelegateViewBinding<
        WidgetsDialogContent.CommonDialogItem.HeaderShimmer,
        WidgetsDialogContent,
        YpayItemWidgetsDialogHeaderShimmerBinding
        >(
        { layoutInflater, root -> YpayItemWidgetsDialogHeaderShimmerBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is WidgetsDialogContent.CommonDialogItem.HeaderShimmer },
        block = {
            bind {
                // Wired the same way as the loaded header, so closing behaves identically in both
                // states.
                binding.ypayExit.setOnClickListener { onClose() }
                binding.ypayIllustration.setImageResource(
                    when (item.productType) {
                        WidgetsDialogContent.ProductType.CASHBACK -> R.drawable.ypay_img_widgets_cashback_dialog
                        WidgetsDialogContent.ProductType.SPLIT -> R.drawable.ypay_img_widgets_split_dialog
                    }
                )
                // The second shimmer subtitle line is shown only for CASHBACK and hidden for
                // SPLIT, and it is set on every bind so recycled rows stay correct.
                binding.ypayShimmerSubtitleSecondLine.isVisible = item.productType == WidgetsDialogContent.ProductType.CASHBACK
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )

/**
 * Placeholder row whose height is matched to the product's real content row.
 */
internal fun itemShimmerDelegate(): AdapterDelegate<List<WidgetsDialogContent>> =
    adapterDelegateViewBinding<
        WidgetsDialogContent.CommonDialogItem.ItemShimmer,
        WidgetsDialogContent,
        YpayItemWidgetsDialogItemShimmerBinding
        >(
        { layoutInflater, root -> YpayItemWidgetsDialogItemShimmerBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is WidgetsDialogContent.CommonDialogItem.ItemShimmer },
        block = {
            bind {
                // getDimension returns pixels as a float and toInt truncates it, for example
                // 120.75 becomes 120.
                val height = binding.root.resources.getDimension(
                    when (item.productType) {
                        WidgetsDialogContent.ProductType.CASHBACK -> R.dimen.ypay_widgets_cashback_item_shimmer_height
                        WidgetsDialogContent.ProductType.SPLIT -> R.dimen.ypay_widgets_split_item_shimmer_height
                    }
                ).toInt()
                // updateLayoutParams edits the view's existing params and assigns them back, which
                // triggers a new layout. It requires the view to already have layout params, which
                // an inflated child does.
                binding.ypayItemShimmer.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.height = height
                }
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
