/*
 * The interface is sealed, so a DI graph's view model factory is one of exactly two kinds: it
 * creates with no arguments, or it creates from a SavedStateHandle.
 */
package com.yandex.pay.core.di.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * A view model factory of a DI graph: with no arguments, or from the owner's saved state handle.
 */
sealed interface IViewModelFactory {
    interface IEmptyArgsViewModelFactory<VM : ViewModel> : IViewModelFactory {
        fun create(): VM
    }

    interface ISavedStateHandleViewModelFactory<VM : ViewModel> : IViewModelFactory {
        fun create(handle: SavedStateHandle): VM
    }
}
