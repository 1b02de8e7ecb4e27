/*
 * Shows a shopping cart screen: it renders each state the view model emits as either a list of
 * cart lines with a header and price summary, or a list of placeholder rows. The view model is
 * created lazily through a component held by retainedComponent, and its creator variant decides
 * whether it receives a saved state handle. Button taps and taps on links in the discount note go
 * back to the view model.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import android.os.Bundle
import android.text.Annotation
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.core.widgets.buttons.PayButton
import java.util.Currency
import unnamed.AnnotationStyle
import unnamed.AssistedViewModelFactory
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.CartAdapter
import unnamed.CartComponent
import unnamed.CartItemModel
import unnamed.DependencyLookup
import unnamed.LayoutIds
import unnamed.ParentComponent
import unnamed.ParentComponentProvider
import unnamed.PlaceholderItem
import com.yandex.pay.core.design.format.PriceFormatter
import unnamed.SpacingItemDecoration
import unnamed.StringIds
import com.yandex.pay.base.presentation.features.cart.impl.presentation.ViewModelCreator
import unnamed.YpayFragmentCartBinding
import com.yandex.pay.core.design.extensions.dp
import unnamed.locale
import unnamed.retainedComponent
import unnamed.setAnnotatedText
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import unnamed.withSign

internal class CartFragment : BaseFragment<CartState, Any>(LayoutIds.fragmentCart) {
    override val viewModel by viewModels<CartViewModel> {
        // The view model is built by the cart component's factory, with or without a saved state handle
        val creator: ViewModelCreator = (retainedComponent(this) {
            (DependencyLookup.find(ParentComponentProvider::class.java, this).component() as ParentComponent)
                .cart()
                .create()
        }.value as CartComponent).viewModelFactory()
        // The lambda receives the handle built by AssistedViewModelFactory from the fragment
        // arguments and the value taken from the nav controller; the Simple variant ignores it.
        AssistedViewModelFactory(this, arguments, findNavController().A()?.h()) { savedStateHandle ->
            when (creator) {
                is ViewModelCreator.Simple -> creator.create()
                is ViewModelCreator.Stateful -> creator.create(savedStateHandle)
            }
        }
    }
    private val binding by viewBinding(YpayFragmentCartBinding::bind)
    /**
     * Lazy, so one adapter lives as long as the fragment instance and is reattached to each new
     * view in onViewCreated.
     */
    private val adapter by lazy { CartAdapter() }

    override fun render(state: CartState) {
        super.render(state)

        // Placeholders only replaces the list, so the header and summary keep whatever a previous
        // Content state bound.
        when (state) {
            is CartState.Content -> {
                bindHeader(state)
                bindSummary(state)
                adapter.submitItems(items = buildItems(state))
            }
            is CartState.Placeholders -> adapter.submitItems(buildPlaceholders(state))
        }
    }

    private fun buildItems(state: CartState.Content) = buildList {
        addAll(state.items.map(::CartItemModel))
    }

    private fun buildPlaceholders(state: CartState.Placeholders) = buildList {
        // A count of zero gives an empty list; a negative count throws when the list is built.
        addAll(List(state.count) { PlaceholderItem })
    }

    private fun bindHeader(state: CartState.Content) = with(binding) {
        // A discount with a null text, or no discount at all, falls back to the default header
        // string.
        ypayCartTitle.text = state.discount?.text ?: getString(StringIds.cartHeaderDefault)
        ypayCartTitle.isVisible = true
    }

    private fun bindSummary(state: CartState.Content) = with(binding.ypayCartSummary) {
        ypayCartSummaryTitle.text = getString(StringIds.cartSummaryTitle)

        // Currency.getInstance throws if the state's currency string is not a known currency code.
        ypayCartSummaryTotal.text = PriceFormatter.format(Currency.getInstance(state.currency.toString()),
            locale = requireContext().locale(), state.total.amount)
        
        // The discount title and row are shown or hidden together, so both branches must set both
        // views.
        if (state.discountAmount != null) {
            val hintRes = StringIds.cartDiscountAnnotation
            ypayCartSummaryDiscountTitle.isVisible = true
            ypayCartSummaryDiscountRow.isVisible = true
            ypayCartSummaryDiscountAmount.text = PriceFormatter
                .format(Currency.getInstance(state.currency.toString()),
                    locale = requireContext().locale(), state.discountAmount.toString())
                .withSign('\u2212', 0)
            // Without LinkMovementMethod, clickable spans in the TextView would not receive taps.
            ypayCartSummaryAnnotationDiscount.movementMethod = LinkMovementMethod.getInstance()
            // Each annotated span in the string resource becomes a link, and a tap passes that
            // annotation's value to the view model.
            ypayCartSummaryAnnotationDiscount.setAnnotatedText(getText(hintRes), AnnotationStyle.LINK) { annotation: Annotation ->
                viewModel.onLinkClick(annotation.value)
            }
        } else {
            ypayCartSummaryDiscountTitle.isVisible = false
            ypayCartSummaryDiscountRow.isVisible = false
        }
    }

    companion object {
        private val itemSpacing = 16.dp
        private val sectionSpacing = 16.dp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            ypayCartItems.adapter = adapter
            val spacing = SpacingItemDecoration(
                context = requireContext(),
                defaultSpacing = itemSpacing,
                sectionSpacing = sectionSpacing
            )
            // A new decoration is added each time a view is created, so each view carries exactly
            // one.
            ypayCartItems.addItemDecoration(spacing)

            ypayCartPrimaryButton.setState(PayButton.State.ENABLED)
            ypayCartPrimaryButton.setOnClickListener(::onPrimaryClick)
            ypayCartSecondaryButton.setOnClickListener(::onSecondaryClick)
        }
    }

    private fun onPrimaryClick(view: View) {
        viewModel.onButtonClick()
    }

    private fun onSecondaryClick(view: View) {
        viewModel.onButtonClick()
    }
}
