package com.yandex.pay.core.navigation.bottomsheet

import androidx.navigation.NavController

/**
 * @property[bottomSheetContainerId] is used as a source payment transition animation what makes bottom sheet smoothly changes its height
 */
internal data class BottomSheetNavigatorSettings(
    val bottomSheetContainerId: Int,
    val navController: NavController,
    val navFragmentResolver: () -> Any,
    val resultDispatcher: (BottomSheetResult) -> Unit,
)
