/*
 * Shows the login onboarding screen and forwards its button events to a view model. The view model
 * is created on first access through viewModels, whose factory looks up the session component from
 * the parent provider, takes a view model initializer from it and wraps that in a
 * SavedStateHandleViewModelFactory. Once the view exists, the screen-shown event is reported and
 * the login and skip buttons are wired to their view model handlers.
 */
package com.yandex.pay.presentation.features.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.bolt.R
import com.yandex.pay.bolt.databinding.YpayFragmentLoginOnboardingBinding
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.DependencyLookup
import unnamed.LoginOnBoardingComponent
import unnamed.ParentComponentProvider
import unnamed.PaySdkSessionComponent
import unnamed.SavedStateHandleViewModelFactory
import unnamed.ViewModelInitializer
import unnamed.fragmentLazy
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal class LoginOnBoardingFragment :
    BaseFragment<Any, Any>(
        layoutResId = R.layout.ypay_fragment_login_onboarding,
    ) {

    /**
     * This factory runs only when viewModel is first read, so findNavController() needs the
     * fragment to be hosted by a navigation host by then, or it throws.
     */
    override val viewModel: LoginOnBoardingViewModel by viewModels(
        factoryProducer = {
            val component: LoginOnBoardingComponent by fragmentLazy(this) {
                ((DependencyLookup.lookup(ParentComponentProvider::class.java, this) as ParentComponentProvider)
                    .provideComponent() as PaySdkSessionComponent)
                    .loginOnBoardingComponentFactory()
                    .create()
            }
            val initializer = component.loginOnboardingVmFactory()
            SavedStateHandleViewModelFactory(
                this,
                arguments,
                findNavController().A()?.h(),
            ) { savedStateHandle ->
                // The initializer decides whether the view model needs the saved state handle.
                when (initializer) {
                    is ViewModelInitializer.Default -> initializer.create()
                    is ViewModelInitializer.WithSavedState -> initializer.create(savedStateHandle)
                }
            }
        }
    )

    private val binding: YpayFragmentLoginOnboardingBinding by viewBinding(YpayFragmentLoginOnboardingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called on every view creation, so a view rebuilt after returning from the back stack
        // reports the screen again.
        viewModel.onScreenShown()

        binding.apply {
            yaPayLoginOnboardingYandexLogoButton.setOnClickListener { viewModel.onLoginButtonClick() }
            yaPayLoginOnboardingSkipButton.setOnClickListener { viewModel.onSkipButtonClick() }
        }
    }
}
