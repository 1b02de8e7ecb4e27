/*
 * Draws a split plan as a row of payment items inside a ConstraintLayout. render skips work when
 * the same plan and the same theme were last drawn, then picks a layout by payment count. More
 * than four payments become a head item plus a tail item, placed with a ConstraintSet. Four or
 * fewer get one item each, arranged by a horizontal Flow. Both paths first remove the views
 * inserted last time and clear the Flow's references, so insertedViews must always list exactly
 * the item views currently added.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.core.typography.R as CoreTypographyR
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.domain.model.SplitColorPalette
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import java.util.Currency
import java.util.Locale
import androidx.constraintlayout.widget.ConstraintSet

internal class SplitProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Last plan and theme drawn; render compares against them to skip rebuilding identical
     * content.
     */
    private var inflatedPlan: SplitPlanValues? = null
    private var inflatedTheme: RenderTheme? = null
    
    /**
     * Created and added once in init and kept for the view's lifetime; only the stepped layout
     * fills its referenced ids.
     */
    private val flow: Flow = Flow(context)
    
    /**
     * Pixel gap used twice: as the Flow's gap between items and as the tail's start margin in the
     * head-and-tail layout.
     */
    private val horizontalGap: Int = context.resources.getDimensionPixelSize(
        CoreTypographyR.dimen.ypay_grid_6
    )
    
    /**
     * Item views added by the last render, removed at the start of the next one; the Flow itself
     * is never in this list.
     */
    private var insertedViews: List<SplitProgressItemView> = listOf()
    
    init {
        // The ConstraintSet connects children to this.id, so the layout needs a real id before any
        // render.
        if (id == View.NO_ID) {
            id = generateViewId()
        }
        
        flow.apply {
            id = generateViewId()
            setHorizontalGap(horizontalGap)
            setOrientation(Flow.HORIZONTAL)
            // The first and last items touch the edges, and the free space is spread between the
            // items.
            setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        
        addView(flow)
    }
    
    /**
     * Each item gets a fresh generated id so ConstraintSet and Flow can address it; the locale is
     * the default at creation time.
     */
    private fun getItemView(currency: Currency): SplitProgressItemView {
        return SplitProgressItemView(
            context = context,
            currency = currency,
            locale = Locale.getDefault()
        ).apply {
            id = generateViewId()
        }
    }
    
    private fun putCommonProgressViewsToLayout(
        headView: SplitProgressItemView,
        tailView: SplitProgressItemView
    ) {
        // Cloned before the new views are added, so the set keeps the current constraints of
        // existing children such as the flow.
        val cs = ConstraintSet().apply { clone(this@SplitProgressView) }
        
        // The head keeps its own width at the top start; the tail fills the rest after a gap.
        cs.constrainWidth(headView.id, ConstraintSet.WRAP_CONTENT)
        cs.constrainHeight(headView.id, ConstraintSet.WRAP_CONTENT)
        cs.connect(headView.id, ConstraintSet.START, this.id, ConstraintSet.START)
        cs.connect(headView.id, ConstraintSet.TOP, this.id, ConstraintSet.TOP)
        
        cs.constrainWidth(tailView.id, ConstraintSet.MATCH_CONSTRAINT)
        cs.constrainHeight(tailView.id, ConstraintSet.WRAP_CONTENT)
        cs.setMargin(tailView.id, ConstraintSet.START, horizontalGap)
        cs.connect(tailView.id, ConstraintSet.START, headView.id, ConstraintSet.END)
        cs.connect(tailView.id, ConstraintSet.TOP, headView.id, ConstraintSet.TOP)
        cs.connect(tailView.id, ConstraintSet.END, this.id, ConstraintSet.END)
        
        addView(headView)
        addView(tailView)
        
        // Applied after addView because applyTo only updates views that are already children;
        // applying earlier would leave the new views unconstrained.
        cs.applyTo(this)
    }
    
    /**
     * This UI happens on larger interval planPayments size
     * */
    private fun renderCommonProgress(
        splitPlan: SplitPlanValues,
        currency: Currency,
        theme: RenderTheme
    ) {
        // Drop the previous render's items and empty the Flow so it keeps no ids of removed views.
        insertedViews.forEach { view -> removeView(view) }
        flow.referencedIds = intArrayOf()
        
        val headView = getItemView(currency)
        val tailView = getItemView(currency)
        
        insertedViews = arrayListOf(headView, tailView)
        
        val colorPalette = getColorPalette(theme)
        // first() would throw on an empty list, but this path only runs with more than four
        // payments.
        headView.renderItemState(
            payment = splitPlan.planPayments
                .first(),
            palette = colorPalette,
            isFirst = true,
            isPromo = splitPlan.isPromo
        )
        // The tail receives the whole payment list, not just the payments after the head.
        tailView.renderTailState(splitPlan.planPayments, colorPalette)
        
        putCommonProgressViewsToLayout(headView, tailView)
        
        requestLayout()
    }
    
    /**
     * This UI happens on smaller interval planPayments size
     * so we don't need to merge items into tail
     * */
    private fun renderSteppedProgress(
        splitPlan: SplitPlanValues,
        currency: Currency,
        theme: RenderTheme
    ) {
        insertedViews.forEach { view -> removeView(view) }
        flow.referencedIds = intArrayOf()
        
        val colorPalette = getColorPalette(theme)
        
        val cs = ConstraintSet().apply { clone(this@SplitProgressView) }
        
        // One item per payment; an empty plan yields no items and leaves the Flow referencing
        // nothing.
        insertedViews = splitPlan.planPayments.map {
            getItemView(currency)
        }
        
        insertedViews.forEachIndexed { index, view ->
            // Items share the row equally.
            cs.constrainWidth(view.id, ConstraintSet.MATCH_CONSTRAINT)
            cs.constrainHeight(view.id, ConstraintSet.WRAP_CONTENT)
            cs.setHorizontalWeight(view.id, 1f)
            addView(view)
            // Only index 0 is marked first, and promo is always false here, unlike the head in the
            // common layout.
            view.renderItemState(
                payment = splitPlan.planPayments[index],
                palette = colorPalette,
                isFirst = index == 0,
                isPromo = false
            )
        }
        
        // Applied after every item has been added, so each one receives its width, height and
        // weight.
        cs.applyTo(this)
        
        // Set only after the views are children; the Flow places them in list order.
        flow.referencedIds =
            insertedViews.map { view -> view.id }.toIntArray()
        
        requestLayout()
    }
    
    
    fun render(splitPlan: SplitPlanValues, theme: RenderTheme) {
        // The plan is compared with equals and the theme by identity; for enum constants identity
        // and equality coincide.
        if (inflatedPlan == splitPlan && theme === inflatedTheme) return
        
        // Currency.getInstance throws IllegalArgumentException if the enum name is not an ISO 4217
        // code.
        val currency = Currency.getInstance(splitPlan.splitCurrencyCode.name)
        
        when {
            // For example, 6 payments take the head-and-tail layout, while 4 or fewer give one
            // item per payment.
            splitPlan.planPayments.size > 4 ->
                renderCommonProgress(splitPlan, currency, theme)
            else ->
                renderSteppedProgress(splitPlan, currency, theme)
        }
        
        // Stored only after drawing succeeds, so a throw above leaves the old values and the next
        // call tries again.
        inflatedPlan = splitPlan
        inflatedTheme = theme
    }
    
    private companion object {
        val colorPaletteLight = SplitColorPalette(
            paymentColor = R.color.ypay_widgets_split_other_payment_light,
            mainTextColor = R.color.ypay_widgets_main_text_light,
            infoTextColor = R.color.ypay_widgets_info_text_light
        )
        
        val colorPaletteDark = SplitColorPalette(
            paymentColor = R.color.ypay_widgets_split_other_payment_dark,
            mainTextColor = R.color.ypay_widgets_main_text_dark,
            infoTextColor = R.color.ypay_widgets_info_text_dark
        )
        
        fun getColorPalette(theme: RenderTheme): SplitColorPalette {
            return when (theme) {
                RenderTheme.LIGHT -> colorPaletteLight
                RenderTheme.DARK -> colorPaletteDark
            }
        }
    }
}
