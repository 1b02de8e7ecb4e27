package com.yandex.pay.widgets.info.internal.presentation.dialogs.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory

/**
 * The dialogs' view model, made by [viewModelFactory] with the fragment's arguments as its saved
 * state. (Core's own `injectedViewModel` sits in a file that also needs another version's DI
 * classes, so it is not built.)
 */
internal inline fun <reified TViewModel : ViewModel> Fragment.injectedViewModel(
    noinline viewModelFactory: (SavedStateHandle) -> TViewModel,
): Lazy<TViewModel> = viewModels { ViewModelSavedStateFactory(this, arguments, null, viewModelFactory) }
