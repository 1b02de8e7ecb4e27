/*
 * Declares one method that returns a NavGraph for a supplied NavController.
 */
package com.yandex.pay.core.di.feature

import androidx.navigation.NavController
import androidx.navigation.NavGraph

interface FeatureNavigationProvider {

    fun provideFeatureNavGraph(navController: NavController): NavGraph
}
