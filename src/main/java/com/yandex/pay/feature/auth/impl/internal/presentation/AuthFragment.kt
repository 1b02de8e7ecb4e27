/*
 * Hosts the auth screen: it builds its view model from an auth component shared through the
 * component store, then turns the view model's side effects into launches of two activity-result
 * launchers. onCreate reads the view model first, then asks it for both launchers, so
 * handleSideEffect only works after onCreate.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import unnamed.AssistedViewModelFactory
import unnamed.AuthComponent
import unnamed.AuthComponentFactory
import unnamed.AuthComponentImpl
import unnamed.AuthFragmentBinding
import unnamed.AuthFragmentBindingInflater
import com.yandex.pay.core.mvi.BaseFragment
import unnamed.InitAuthDependencies
import unnamed.LambdaViewModelFactory
import unnamed.R
import unnamed.findComponentStore
import unnamed.findProjectDependencies
import unnamed.toArrayList
import unnamed.toUnmodifiableSet

internal class AuthFragment :
    BaseFragment<AuthFragmentBinding, SideEffect>(AuthFragmentBindingInflater) {

    override val viewModel: AuthViewModel by viewModels {
        val dependencies = findProjectDependencies()
        val componentStore = findComponentStore()
        // Reuses the cached auth component or creates and caches a new one
        val component = try {
            val authDependencies = dependencies as InitAuthDependencies
            // A weak reference lets the cached component be collected once nothing else holds it.
            // A cleared reference, or a cached object that is not an AuthComponentImpl, falls
            // through to creating and caching a fresh one.
            componentStore.components[AuthComponent::class.java]?.get() as? AuthComponentImpl
                ?: AuthComponentFactory.create(authDependencies).also {
                    componentStore.components[AuthComponent::class.java] = WeakReference(it)
                }
        } catch (e: ClassCastException) {
            // Replaces the bare cast failure with a message naming the interface the project
            // dependencies must implement.
            throw ClassCastException(
                "ProjectFeatureDependencies must implement ${InitAuthDependencies::class.java} to use this feature"
            )
        }
        val viewModelFactory = (component as AuthComponentImpl).viewModelFactory()
        // Picks the create overload by factory kind. Only a WithSavedState factory receives the
        // saved-state handle.
        LambdaViewModelFactory(this, arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is AssistedViewModelFactory.Simple -> viewModelFactory.create()
                is AssistedViewModelFactory.WithSavedState -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    /**
     * Re-read from resources on each access. It yields an empty set while the fragment has no
     * context.
     */
    private val supportedNetworks: Set<String>
        get() = context?.resources?.getStringArray(R.array.supported_networks)?.toSet().orEmpty()
            .toUnmodifiableSet()

    /**
     * With Delegates.notNull, any read before onCreate assigns this throws IllegalStateException.
     */
    private var authLauncher: ActivityResultLauncher<ArrayList<String>> by Delegates.notNull()

    private var selectUserLauncher: ActivityResultLauncher<ArrayList<String>> by Delegates.notNull()

    override fun handleSideEffect(sideEffect: SideEffect) {
        when (sideEffect) {
            SideEffect.AuthRequest -> authLauncher.launch(supportedNetworks.toArrayList())
            SideEffect.SelectUser -> selectUserLauncher.launch(supportedNetworks.toArrayList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading viewModel here forces its lazy creation, so the component lookup runs during
        // onCreate.
        authLauncher = viewModel.createAuthLauncher(this)
        selectUserLauncher = viewModel.createSelectUserLauncher(this)
    }
}
