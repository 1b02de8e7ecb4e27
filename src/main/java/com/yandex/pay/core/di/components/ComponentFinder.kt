/*
 * Finds an object of a requested type for a fragment by walking up its parent fragments, nearest
 * first, and then checking the host activity; the starting fragment itself is never tested. If
 * nothing matches, it throws IllegalArgumentException naming the fragment's class, and the reified
 * overload only supplies the Class token.
 */
package com.yandex.pay.core.di.components

import androidx.fragment.app.Fragment

object ComponentFinder {

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> find(clazz: Class<T>, fragment: Fragment): T {
        var searchParentFragment: Fragment? = fragment
        while (searchParentFragment != null) {
            val parentFragment = searchParentFragment.parentFragment

            if (instanceOf(parentFragment, clazz)) {
                return parentFragment as T
            }
            searchParentFragment = parentFragment
        }

        val hostActivity = fragment.activity
        if (instanceOf(hostActivity, clazz)) {
            return hostActivity as T
        }

        throw IllegalArgumentException(
            String.format(
                "No ${clazz.simpleName} was found for %s",
                fragment.javaClass.canonicalName,
            ),
        )
    }

    inline fun <reified T : Any> find(fragment: Fragment): T = find(T::class.java, fragment)

    private fun instanceOf(nullableObject: Any?, componentClass: Class<*>): Boolean {
        return componentClass.isInstance(nullableObject)
    }
}
