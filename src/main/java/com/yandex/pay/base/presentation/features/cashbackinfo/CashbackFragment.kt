/*
 * Shows cashback information as a list and sends taps on buttons and list items to
 * CashbackViewModel. The view model comes from a CashbackComponent obtained through retainedLazy,
 * and its factory can receive a SavedStateHandle built from the fragment arguments and the current
 * back-stack entry arguments. Each CashbackState passed to renderState becomes a list of adapter
 * items. Which list is built depends on the account type and the mode: a plain list, a list with
 * an optional detail row under each cashback entry, or an empty list. The start-plus button's
 * visibility is updated in the same pass.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import com.yandex.pay.core.widgets.buttons.BaseButton
import java.util.EnumSet
import unnamed.AccountType
import unnamed.BaseComponent
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.CashbackAdapter
import unnamed.CashbackComponent
import unnamed.CashbackContentState
import unnamed.CashbackDetailsItem
import unnamed.CashbackItem
import unnamed.CashbackState
import unnamed.CloseItem
import com.yandex.pay.core.di.components.ComponentFinder
import unnamed.DividerItem
import unnamed.FooterItem
import unnamed.HeaderItem
import unnamed.InjectingSavedStateFactory
import unnamed.NoCardItem
import unnamed.ParentComponentProvider
import unnamed.R
import unnamed.UserState
import unnamed.ViewModelFactory
import unnamed.YpayFragmentCashbackInfoBinding
import unnamed.disableAccessibilityConfirmation
import unnamed.retainedLazy
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal class CashbackFragment : BaseFragment<CashbackState, Any>(R.layout.ypay_fragment_cashback_info) {

    private val binding by viewBinding(YpayFragmentCashbackInfoBinding::bind)

    /**
     * The producer runs when the view model is first requested. The component found through
     * ParentComponentProvider is cast to BaseComponent to build the cashback component. A Simple
     * factory ignores the SavedStateHandle, while an Assisted factory receives it.
     */
    override val viewModel: CashbackViewModel by viewModels(
        factoryProducer = {
            val fragment: Fragment = this
            // The component is looked up from the parent provider and supplies the view model factory
            val component: CashbackComponent by retainedLazy(fragment) {
                (ComponentFinder.find(ParentComponentProvider::class.java, fragment).component as BaseComponent)
                    .cashbackComponentBuilder()
                    .build()
            }
            val factory: ViewModelFactory = component.viewModelFactory()
            InjectingSavedStateFactory(
                fragment,
                fragment.arguments,
                fragment.findNavController().currentBackStackEntry?.arguments,
            ) { savedStateHandle: SavedStateHandle ->
                when (factory) {
                    is ViewModelFactory.Simple -> factory.create()
                    is ViewModelFactory.Assisted -> factory.create(savedStateHandle)
                }
            }
        },
    )

    /**
     * The adapter is lazy, so setupViews attaches the same instance that renderState later fills.
     */
    private val adapter: CashbackAdapter by lazy {
        CashbackAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun renderState(state: CashbackState) {
        super.renderState(state)

        // Detail rows are possible only when the account type is neither SBP nor NEW_CARD and the
        // mode is not PAYMENT_AND_CARD. Any other combination falls through to buildItems. For
        // example, an SBP account in PAYMENT mode gets the plain list.
        val adapterData = if (state.userState.getAccountType() != AccountType.SBP &&
            state.userState.getAccountType() != AccountType.NEW_CARD &&
            state.cashbackState != CashbackState.Mode.PAYMENT_AND_CARD
        ) {
            // Inside the detail branch, only these four modes produce rows. LOADING and every
            // other mode submit an empty list, which clears the screen.
            when (state.cashbackState) {
                in EnumSet.of(
                    CashbackState.Mode.PAY_CARD_PROMO,
                    CashbackState.Mode.PAYMENT,
                    CashbackState.Mode.LIMIT_INFO,
                    CashbackState.Mode.LIMIT_REACHED,
                ) -> {
                    buildItemsWithDetails(
                        cashbackContentStates = state.content,
                        userState = state.userState,
                        cashbackState = state.cashbackState,
                    )
                }
                CashbackState.Mode.LOADING -> emptyList()
                else -> emptyList()
            }
        } else {
            buildItems(
                cashbackContentStates = state.content,
                userState = state.userState,
                cashbackState = state.cashbackState,
            )
        }

        // isLoggedIn is compared with true, so a null result counts as logged out and hides the
        // button. Plus users never see it.
        if (!state.userState.isYandexPlus()
            && state.userState.isLoggedIn() == true
            && viewModel.canShowStartPlus()
        ) {
            showStartPlusButton()
        } else {
            hideStartPlusButton()
        }

        // The list is submitted after the button visibility is set, so both reflect the same
        // state.
        adapter.submitList(adapterData)
    }

    private fun setupViews() {
        with(binding) {
            ypayCashbackList.adapter = adapter

            // The back button and the main button both go to onCloseRequested. The close items
            // inside the list use viewModel.close instead.
            ypayCashbackBackButton.setOnClickListener {
                viewModel.onCloseRequested()
            }
            ypayCashbackBackButton.disableAccessibilityConfirmation(Button::class.java)

            // The main button is forced to ENABLED here and is never changed by renderState.
            ypayCashbackMainButton.state = BaseButton.ButtonState.ENABLED
            ypayCashbackMainButton.setOnClickListener {
                viewModel.onCloseRequested()
            }
            ypayCashbackMainButton.disableAccessibilityConfirmation(Button::class.java)

            ypayStartPlusButton.setOnClickListener {
                viewModel.openStartPlus(requireContext())
            }
            ypayStartPlusButton.disableAccessibilityConfirmation(Button::class.java)
        }
    }

    /**
     * Items come in a fixed order: header, NoCardItem (only for non-Plus users), one CashbackItem
     * per content entry in the given order, footer, and the close item. With empty content, only
     * the header, the optional NoCardItem, the footer and the close item remain.
     */
    private fun buildItems(
        cashbackContentStates: List<CashbackContentState>,
        userState: UserState,
        cashbackState: CashbackState.Mode,
    ): List<Any> = buildList {
        add(HeaderItem)

        if (!userState.isYandexPlus()) {
            add(NoCardItem)
        }

        cashbackContentStates.forEach { cashback ->
            add(
                CashbackItem(
                    model = cashback,
                    userState = userState,
                    cashbackState = cashbackState,
                ),
            )
        }

        add(FooterItem)
        add(CloseItem(closeCallback = this@CashbackFragment::closeFromCashbackList))
    }

    private fun buildItemsWithDetails(
        cashbackContentStates: List<CashbackContentState>,
        userState: UserState,
        cashbackState: CashbackState.Mode,
    ): List<Any> = buildList {
        add(HeaderItem)

        if (!userState.isYandexPlus()) {
            add(NoCardItem)
        }

        cashbackContentStates.forEach { cashback ->
            add(
                CashbackItem(
                    model = cashback,
                    userState = userState,
                    cashbackState = cashbackState,
                ),
            )

            // A divider and a detail row follow an entry only when the account is not PLUS_CARD,
            // the entry's universalRate is nonzero, and the view model allows details. For
            // example, an entry with universalRate 0 shows only its CashbackItem.
            if (userState.getAccountType() != AccountType.PLUS_CARD &&
                cashback.universalRate != 0 &&
                viewModel.canShowDetails()
            ) {
                add(DividerItem)
                add(
                    CashbackDetailsItem(
                        model = cashback,
                        userState = userState,
                        cashbackState = cashbackState,
                        clickCallback = this@CashbackFragment::showCashbackDetails,
                    ),
                )
            }
        }

        add(FooterItem)
        // This list's close item uses closeFromCardInfo. The plain list uses
        // closeFromCashbackList, and both call viewModel.close.
        add(CloseItem(closeCallback = this@CashbackFragment::closeFromCardInfo))
    }

    private fun showCashbackDetails() {
        // binding.root is the anchor view, so this is only valid while the fragment's view exists.
        viewModel.showDetails(requireActivity(), binding.root)
    }

    private fun closeFromCardInfo() {
        viewModel.close()
    }

    private fun closeFromCashbackList() {
        viewModel.close()
    }

    private fun showStartPlusButton() {
        binding.ypayStartPlusButton.visibility = View.VISIBLE
    }

    private fun hideStartPlusButton() {
        // GONE rather than INVISIBLE means the hidden button takes up no layout space.
        binding.ypayStartPlusButton.visibility = View.GONE
    }
}
