package com.yandex.pay.core.navigation.fullscreen

import unnamed.ConfigSnapshot
import unnamed.L40

/**
 * Настройки навигатора полноэкранного сценария
 */
public data class FullscreenNavigatorSettings(

    public val activityResolver: ConfigSnapshot,

    /**
     * Контроллер навигации
     */
    public val navController: L40,
)
