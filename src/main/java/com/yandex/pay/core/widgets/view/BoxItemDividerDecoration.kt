/*
 * Draws a horizontal divider line below each visible RecyclerView child except the last, using a
 * drawable loaded once when the decoration is built.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable

public class BoxItemDividerDecoration(
    context: Context,
    private val dividerLeftPadding: Int,
    private val dividerRightPadding: Int,
    private val dividerSize: Int = 2,
) : RecyclerView.ItemDecoration() {
    private val divider: Drawable =
        requireNotNull(context.getCompatDrawable(R.drawable.ypay_bg_line_divider_decorator))

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        // The range stops at childCount - 1, so no line follows the last attached child; with zero
        // or one child the range is empty and nothing is drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom
            // The line starts at the child's bottom edge and is dividerSize pixels tall: a child
            // ending at 120 with the default size of 2 gives a line from 120 to 122.
            val bottom = top + dividerSize

            // Horizontally the line is inset by the parent's own padding plus the extra left and
            // right padding.
            divider.setBounds(
                parent.paddingStart + dividerLeftPadding,
                top,
                parent.width - parent.paddingEnd - dividerRightPadding,
                bottom,
            )
            divider.draw(c)
        }
    }
}
