/*
 * Creates fragment-scoped ViewModels whose factories come from feature components shared through
 * the host activity. The factory lambda of featureViewModel runs when viewModels first needs a
 * factory: it fetches the project dependencies and the activity's FeaturesComponentsStore, reuses
 * or builds the feature component, and asks that component for an IViewModelFactory. The two
 * helper extensions require the activity to implement the matching provider interface and throw
 * ClassCastException otherwise.
 */
package com.yandex.pay.core.di.feature

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.yandex.pay.core.di.viewmodel.IViewModelFactory

/*
 * Экземпляр [ViewModel] инициализируется 1 раз при первом обращении.
 * После этого он доступен через свойство, а поиск или создание более не осуществляются.
 * Доступ к свойству разрешается через [ViewModelStore] владеющего [ViewModelStoreOwner]-а.
 */
@MainThread
inline fun <
    reified TFeature : Feature,
    TComponent : FeatureComponent,
    reified TDependencies : Any,
    TFeatureComponentFactory : FeatureComponentFactory<TFeature, TComponent, TDependencies>,
    reified TViewModel : ViewModel
> Fragment.featureViewModel(
    featureComponentFactory: TFeatureComponentFactory,
    noinline viewModelFactoryProvider: TComponent.() -> IViewModelFactory,
): Lazy<TViewModel> = viewModels {
    val projectFeatureDependencies = getProjectFeatureDependencies()

    // The store returns the component still referenced for TFeature when there is one, so
    // fragments of one feature can share it; if the project dependencies are not a TDependencies,
    // this throws IllegalArgumentException.
    val storedFeatureComponent = getFeaturesComponentsStore()
        .storedFeatureComponent(featureComponentFactory, projectFeatureDependencies)

    val viewModelFactory = storedFeatureComponent.viewModelFactoryProvider()

    // Both factory kinds are dispatched here, and the empty-args kind ignores the
    // SavedStateHandle.
    val createViewModel: (SavedStateHandle) -> ViewModel = { savedStateHandle ->
        when (viewModelFactory) {
            is IViewModelFactory.IEmptyArgsViewModelFactory -> {
                viewModelFactory.create()
            }
            is IViewModelFactory.ISavedStateHandleViewModelFactory -> {
                viewModelFactory.create(savedStateHandle)
            }
        }
    }

    // Passing the fragment's arguments as default args seeds the SavedStateHandle with them when
    // the ViewModel is first created.
    object : AbstractSavedStateViewModelFactory(this, arguments) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T = createViewModel(handle) as T
    }
}

@MainThread
@Suppress("CAST_NEVER_SUCCEEDS")
fun Fragment.getFeaturesComponentsStore(): FeaturesComponentsStore {
    val activity = requireActivity()
    val castHostActivity = activity as? FeaturesComponentsStoreProvider
    return castHostActivity?.featuresComponentsStore
        ?: throw ClassCastException("Host activity must implement 'FeaturesComponentsStoreProvider'")
}

@MainThread
@Suppress("CAST_NEVER_SUCCEEDS")
fun Fragment.getProjectFeatureDependencies(): ProjectFeatureDependencies {
    val activity = requireActivity()
    val castHostActivity = activity as? ProjectFeatureDependenciesProvider
    return castHostActivity?.projectFeatureDependencies
        ?: throw ClassCastException("Host activity must implement 'ProjectFeatureDependenciesProvider'")
}
