/*
 * Gives a FrameLayout a fixed elevation shadow whose outline is a rounded rectangle starting above
 * the view's top edge, so the shadow also appears above the content. On API 28 and later, both
 * shadow colours are taken from one colour resource.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.yandex.pay.core.design.R

/**
 * A [FrameLayout] that renders an elevation shadow.
 */
internal open class ShadowFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        elevation = ELEVATION
        // The outline shadow colour properties exist only from API 28; older devices keep the
        // default shadow colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineSpotShadowColor = resources.getColor(
                R.color.ypay_border_icon,
                null
            )
            outlineAmbientShadowColor = resources.getColor(
                R.color.ypay_border_icon,
                null
            )
        }
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Recomputed from the current width and height each time the outline is queried.
                // With SHADOW_HEIGHT -30, the shape starts 30 px above the top and ends at the
                // bottom, with 70 px corners. All three constants are raw pixels, not
                // density-scaled.
                outline.setRoundRect(
                    0,
                    SHADOW_HEIGHT,
                    view.width,
                    view.height,
                    SHADOW_RADIUS
                )
            }
        }
    }

    private companion object {
        private const val ELEVATION = 80f
        private const val SHADOW_HEIGHT = -30
        private const val SHADOW_RADIUS = 70f
    }
}
