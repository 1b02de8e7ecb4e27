/*
 * Shows the billing contact list and switches between a loading layout of placeholders and the
 * real contacts as the view model emits states. The view model is built lazily through a feature
 * component found from this fragment, which supplies its factory. The main button and the back
 * button both call onDoneButtonTapped. The enter transition is postponed in onAttach and starts
 * once the content list has been applied, or when the timeout runs out.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentBillingContactListBinding
import com.yandex.pay.core.widgets.buttons.ButtonModel
import java.util.concurrent.TimeUnit
import unnamed.AssistedViewModelFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.di.components.ComponentFinder
import unnamed.ComponentHolder
import unnamed.ContactListItem
import unnamed.ContactListPayAdapter
import unnamed.FeatureComponent
import com.yandex.pay.di.sdk.SdkComponent
import unnamed.ViewModelFactory
import unnamed.fragmentScopedLazy
import unnamed.setAccessibilityClass
import unnamed.setupChangeAnimations
import com.yandex.pay.core.mvi.viewmodel.viewBinding

public class BillingContactListFragment :
    BaseFragment<BillingContactListState, Any>(
        layoutId = R.layout.ypay_fragment_billing_contact_list,
    ) {

    private val binding by viewBinding(YpayFragmentBillingContactListBinding::bind)

    // The view model factory comes from the feature component bound to this fragment
    override val viewModel: BillingContactListViewModel by viewModels {
        val fragment: Fragment = this
        val featureComponent: FeatureComponent by fragmentScopedLazy(fragment) {
            (ComponentFinder.find(ComponentHolder::class.java, fragment).component() as SdkComponent)
                .featureComponentBuilder()
                .build()
        }
        val factory: ViewModelFactory = featureComponent.contactListViewModelFactory()
        AssistedViewModelFactory(
            fragment,
            fragment.arguments,
            fragment.findNavController().A()?.h(),
        ) { savedStateHandle ->
            when (factory) {
                is ViewModelFactory.Simple -> factory.create()
                is ViewModelFactory.WithSavedState -> factory.create(savedStateHandle)
            }
        }
    }

    private val adapter = ContactListPayAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupList()
        setupMainButton()
        setupBackButton()
    }

    private fun setupList() = with(binding.ypayContactList) {
        adapter = this@BillingContactListFragment.adapter

        setupChangeAnimations()
    }

    private fun setupBackButton() = with(binding.ypayBackButton) {
        // Back does the same as the main button: both call onDoneButtonTapped, so there is no
        // separate cancel path here.
        setOnClickListener { viewModel.onDoneButtonTapped() }
        setAccessibilityClass(Button::class.java)
    }

    private fun setupMainButton() = with(binding.ypayMainButton) {
        // The button starts enabled, but every render overrides this: it is disabled while loading
        // and enabled for content.
        state = ButtonModel.ButtonState.ENABLED
        setOnClickListener { viewModel.onDoneButtonTapped() }
        setAccessibilityClass(Button::class.java)
    }

    override fun render(state: BillingContactListState) {
        super.render(state)

        when (state) {
            is BillingContactListState.Loading -> renderLoading(state.count)
            is BillingContactListState.Content -> renderContent(state)
        }.let { }
    }

    private fun renderContent(state: BillingContactListState.Content) {
        // The content list is the state's items followed by exactly one add-contact entry at the
        // end. The callback passed to submitList runs after the list is committed.
        adapter.submitList(
            buildList {
                addAll(state.items)
                add(ContactListItem.AddContactItem(viewModel::onAddNewContact))
            }
        ) {
            startPostponedEnterTransition() // animate appearing when list is ready to be shown
        }

        with(binding) {
            ypayMainButton.state = ButtonModel.ButtonState.ENABLED
        }
    }

    /**
     * The loading list is a header, then redundantCount placeholders, then a carousel. For
     * example, a count of 3 gives 5 items, and 0 or a negative count gives only the header and the
     * carousel.
     */
    private fun renderLoading(redundantCount: Int) {
        adapter.submitList(
            buildList {
                add(ContactListItem.ContactListHeaderItem)

                repeat(redundantCount) {
                    add(ContactListItem.PlaceholderContactItem)
                }

                add(ContactListItem.PayloadCarouselItem)
            }
        )

        with(binding) {
            // The button stays disabled until a content state arrives.
            ypayMainButton.state = ButtonModel.ButtonState.DISABLED
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If content does not arrive within EXIT_TIMEOUT_MS, the postponed transition starts
        // anyway, so the screen never waits forever.
        postponeEnterTransition(EXIT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
    }

    companion object {
        private const val EXIT_TIMEOUT_MS = 500L
    }
}
