package com.yandex.pay.core.navigation.fullscreen

import kotlin.jvm.functions.Function0
import androidx.navigation.NavController

/**
 * Настройки навигатора полноэкранного сценария
 */
public data class FullscreenNavigatorSettings(

    public val activityResolver: Function0<Any>,

    /**
     * Контроллер навигации
     */
    public val navController: NavController,
)
