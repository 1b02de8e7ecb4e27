/*
 * Shows a payment snippet whose look is driven by a sealed state. The view applies vertical
 * padding taken from a dimension converted to pixels. It starts in Loading before any caller sets
 * a state. setState maps each state to an apply function that toggles the visibility of the
 * inflated child views, so a new state needs a new branch here.
 */
package com.yandex.pay.base.presentation.views.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.Dimens
import unnamed.PaymentSnippetBinding
import unnamed.gone
import com.yandex.pay.core.design.extensions.hide
import unnamed.px
import com.yandex.pay.core.design.extensions.show

public class PaymentSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with this as the parent attaches the layout's children directly to this view.
     */
    private val binding: PaymentSnippetBinding = PaymentSnippetBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        val verticalPadding = context.px(Dimens.verticalPadding).toInt()
        setPadding(0, verticalPadding, 0, verticalPadding)
        setState(PaymentSnippetState.Loading)
    }

    public fun setState(state: PaymentSnippetState) {
        val binding = binding
        when (state) {
            PaymentSnippetState.Loading -> applyLoading(binding = binding)
        }
    }

    private fun applyLoading(binding: PaymentSnippetBinding) {
        binding.ypayLabel.gone()
        binding.ypayShimmer.show()
        binding.ypayIcon.hide()
        binding.ypayText.hide()
        binding.ypayAccessoryImage.hide()
    }

    public sealed interface PaymentSnippetState {
        public data object Loading: PaymentSnippetState
    }
}
