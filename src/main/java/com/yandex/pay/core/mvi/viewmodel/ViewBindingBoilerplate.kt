/*
 * Provides a property delegate that caches one binding per fragment view.
 */
package com.yandex.pay.core.mvi.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * The fragment's binding, made by [bind] from its view on first use and dropped when the view is
 * destroyed.
 */
fun <VB : ViewBinding> Fragment.viewBinding(bind: (View) -> VB): ReadOnlyProperty<Fragment, VB> {
    var binding: VB? = null
    return ReadOnlyProperty { fragment, _ ->
        binding ?: bind(fragment.requireView()).also { created ->
            binding = created
            // The observer is registered at first access on the current view's lifecycle, so each
            // recreated view gets its own binding and observer.
            fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Clearing on view destroy stops the delegate from holding a dead view, and
                    // the next read binds the new view. A read while no view exists throws from
                    // requireView.
                    binding = null
                }
            })
        }
    }
}
