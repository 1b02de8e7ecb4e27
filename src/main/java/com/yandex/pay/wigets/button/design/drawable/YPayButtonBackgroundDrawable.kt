/*
 * Builds the pay button background as a layered drawable, picking its gradient layers once at
 * construction from three flags. A later radius change then reshapes each gradient layer in place.
 */
package com.yandex.pay.wigets.button.design.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import com.yandex.pay.widgets.button.R
import com.yandex.pay.wigets.button.design.extension.getCompatDrawable

/**
 * Layered gradient background for the pay button.
 *
 * The layers are picked from the split, dark and outline flags.
 * [YPayButtonBackgroundDrawable.updateCornerRadius] applies the radius to every [GradientDrawable] layer.
 */
internal class YPayButtonBackgroundDrawable(
    splitOnly: Boolean,
    isDarkDrawable: Boolean,
    hasOutline: Boolean,
    context: Context,
) : LayerDrawable(arrayOf()) {

    init {

        val pay = when {
            // Branches are tested in order, so split beats dark and dark beats outline. For
            // example, all three flags true gives the three dark green layers and no outline
            // layer.
            splitOnly && isDarkDrawable -> listOf(
                R.drawable.ypay_gradient_split_button_dark_green_dark,
                R.drawable.ypay_gradient_split_button_dark_green,
                R.drawable.ypay_gradient_split_button_dark_green_light,
            )

            splitOnly && hasOutline -> listOf(
                R.drawable.ypay_gradient_split_button_light_green_outline
            )

            splitOnly -> listOf(
                R.drawable.ypay_gradient_split_button_light_green
            )

            isDarkDrawable -> listOf(
                R.drawable.ypay_gradient_pay_button_dark_purple,
                R.drawable.ypay_gradient_pay_button_dark_pink,
                R.drawable.ypay_gradient_pay_button_dark_orange,
            )

            hasOutline -> listOf(
                R.drawable.ypay_gradient_pay_button_light_orange_outline
            )

            else -> listOf(
                R.drawable.ypay_gradient_pay_button_light_orange
            )
        }

        // Layers are added in list order, so the first resource is drawn at the bottom and each
        // later one is drawn over it.
        pay.forEach { addLayer(context.getCompatDrawable(it)) }
    }

    fun updateCornerRadius(radius: Float) {
        // Mutating first stops this drawable and its layers from sharing state with other
        // drawables loaded from the same resources, so the new radius does not leak to other
        // buttons.
        mutate()
        // Layers that are not a GradientDrawable are skipped and keep their own corners.
        repeat(numberOfLayers) { layerIndex ->
            (getDrawable(layerIndex) as? GradientDrawable)?.cornerRadius = radius
        }
    }
}
