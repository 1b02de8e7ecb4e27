/*
 * Caches one feature component per Feature class behind a weak reference, so a component is reused
 * while something else holds it and rebuilt after it has been collected. The second overload casts
 * ProjectFeatureDependencies to the dependencies type the factory expects and then delegates to
 * the first.
 */
package com.yandex.pay.core.di.feature

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 *   Хранилище компонентов фичей, позволяющее повторно использовать
 *  уже созданные компоненты, пока на них есть ссылки.
 */
class FeaturesComponentsStore {

    @PublishedApi
    internal val weakStore =
        HashMap<Class<out Feature>, WeakReference<FeatureComponent>>()

    inline fun <
        reified TFeature : Feature,
        TComponent : FeatureComponent,
        TDependencies : Any
    > storedFeatureComponent(
        componentFactory: FeatureComponentFactory<TFeature, TComponent, TDependencies>,
        dependencies: TDependencies
    ): TComponent {
        // A missing entry and a cleared reference both give null here, and either case leads to a
        // fresh component.
        val weakStoredComponent = weakStore[TFeature::class.java]

        @Suppress("UNCHECKED_CAST")
        val cachedComponent = weakStoredComponent?.get() as? TComponent

        if (cachedComponent != null) {
            return cachedComponent
        }

        val newComponent = componentFactory.create(dependencies)
        weakStore[TFeature::class.java] = WeakReference(newComponent)

        return newComponent
    }

    inline fun <
        reified TFeature : Feature,
        TComponent : FeatureComponent,
        reified TDependencies : Any
    > storedFeatureComponent(
        componentFactory: FeatureComponentFactory<TFeature, TComponent, TDependencies>,
        projectFeatureDependencies: ProjectFeatureDependencies
    ): TComponent {
        return try {
            // TDependencies is reified, so this cast is checked at runtime, and a mismatch shows
            // up as a ClassCastException that is rewrapped below.
            storedFeatureComponent(componentFactory, projectFeatureDependencies as TDependencies)
        } catch (e: ClassCastException) {
            // The project dependencies do not provide what the feature requires
            throw IllegalArgumentException(
                "Project feature dependencies must implement ${TDependencies::class.java.name}",
                e,
            )
        }
    }
}
