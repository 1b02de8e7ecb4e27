/*
 * Shows an error screen that has no state or effects of its own; both of its buttons only ask the
 * view model to close. The view model is built from an initializer taken from the parent
 * component's error dependencies. Its factory gets the fragment's arguments and the arguments of
 * the current back stack entry. The status bar always uses the error background colour, whatever
 * values the caller passes.
 */
package com.yandex.pay.base.presentation.features.error.split

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentErrorBinding
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.Colors
import unnamed.DependencyLookup
import unnamed.ParentComponent
import unnamed.ParentComponentProvider
import unnamed.SavedStateHandleViewModelFactory
import unnamed.ViewModelInitializer
import unnamed.fragmentLazy
import unnamed.isNightMode
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal class ErrorFragment :
    BaseFragment<Unit, Unit>(
        layout = R.layout.ypay_fragment_error,
    ) {

    private val binding by viewBinding(YpayFragmentErrorBinding::bind)

    // Builds the factory from the component's initializer, passing the saved state handle when the initializer needs it
    override val viewModel by viewModels<ErrorViewModel> {
        val initializerHolder by fragmentLazy(this) {
            (DependencyLookup.find(ParentComponentProvider::class.java, this).component as ParentComponent)
                .errorDependencies().initializerHolder()
        }
        val initializer: ViewModelInitializer = initializerHolder.initializer()
        SavedStateHandleViewModelFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.arguments,
        ) { savedStateHandle ->
            when (initializer) {
                is ViewModelInitializer.Simple -> initializer.create()
                is ViewModelInitializer.WithSavedStateHandle -> initializer.create(savedStateHandle)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.retry.setOnClickListener { viewModel.close() }
        binding.dismiss.setOnClickListener { viewModel.close() }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Both parameters are ignored: in night mode isNightMode is true, so isDarkText becomes false
     * and the text is light.
     */
    override fun setStatusBarAppearance(statusBarColor: Int, isDarkText: Boolean) {
        super.setStatusBarAppearance(
            Colors.errorBackground, !requireContext().resources.isNightMode,
        )
    }
}
