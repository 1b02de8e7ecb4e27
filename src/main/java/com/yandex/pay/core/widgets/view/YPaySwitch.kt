/*
 * Builds a switch from a track view and a thumb view added in code. Setting `isChecked` or calling
 * `setEnabled` runs `refreshState`. `refreshState` picks the track colour from the enabled and
 * checked flags and tints a freshly loaded drawable. It then rebuilds the constraints: the track
 * is pinned to all four sides, and the thumb is pinned vertically and to the end when checked or
 * the start when not. Finally it applies the constraints with an animation of `animationDuration`.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.runLayoutChangesAnimation

/**
 * Switch built from a track view and a thumb view.
 */
internal class YPaySwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Whether the switch is turned on.
     */
    var isChecked: Boolean = false
        set(value) {
            // Re-renders and animates on every assignment, even when the value is unchanged.
            field = value
            refreshState()
        }

    /**
     * Animation duration of state changes.
     */
    var animationDuration: Long = DEFAULT_ANIMATION_DURATION

    /**
     * Ids are generated at runtime so ConstraintSet can address the children. ConstraintSet.clone
     * requires every child to have an id.
     */
    private val thumbViewId = generateViewId()
    private val thumb = View(context).apply { id = thumbViewId }

    private val sceneViewId = generateViewId()
    private val scene = ConstraintLayout(context).apply { id = sceneViewId }

    private val trackViewId = generateViewId()
    private val track = View(context).apply { id = trackViewId }

    init {
        // Clipping is turned off so the thumb's elevation shadow can draw outside the bounds.
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
        thumb.clipToOutline = false
        scene.layoutParams = ConstraintLayout.LayoutParams(
            resources.getDimensionPixelSize(com.yandex.pay.core.typography.R.dimen.ypay_switch_width),
            resources.getDimensionPixelSize(com.yandex.pay.core.typography.R.dimen.ypay_switch_height),
        )
        val paddingHorizontal =
            resources.getDimensionPixelSize(com.yandex.pay.core.typography.R.dimen.ypay_switch_padding_horizontal)
        val paddingVertical =
            resources.getDimensionPixelSize(com.yandex.pay.core.typography.R.dimen.ypay_switch_padding_vertical)
        setPadding(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical,
        )

        // The thumb reuses the track background shape, tinted once here with the handle colour.
        context.getDrawable(R.drawable.ypay_bg_switch_track)?.apply {
            setTint(context.getColor(R.color.ypay_control_handle_default))
            thumb.background = this
        }
        thumb.elevation = resources.getDimensionPixelSize(com.yandex.pay.core.typography.R.dimen.ypay_grid_4).toFloat()

        // The track is added before the thumb, so the thumb draws on top of it.
        addView(
            track,
            ConstraintLayout.LayoutParams(
                resources.getDimensionPixelSize(com.yandex.pay.core.typography.R.dimen.ypay_switch_track_width),
                resources.getDimensionPixelSize(com.yandex.pay.core.typography.R.dimen.ypay_switch_track_height),
            )
        )

        addView(
            thumb,
            ConstraintLayout.LayoutParams(
                resources.getDimensionPixelSize(com.yandex.pay.core.typography.R.dimen.ypay_switch_thumb_size),
                resources.getDimensionPixelSize(com.yandex.pay.core.typography.R.dimen.ypay_switch_thumb_size),
            )
        )

        // Runs after both children are added, because cloning the constraints needs them present.
        // This applies the initial unchecked, enabled look.
        refreshState()
    }

    private fun refreshState() {
        // Enabled and checked gives the active colour, enabled and unchecked gives the default
        // colour, and any disabled state gives the disabled colour regardless of checked.
        val bgColor = if (isEnabled && isChecked) {
            R.color.ypay_control_active_dark
        } else if (isEnabled && !isChecked) {
            R.color.ypay_control_default
        } else {
            R.color.ypay_control_active_dark_disabled
        }

        // A fresh drawable is loaded and mutated on each refresh, so tinting it never affects other
        // users of the same resource.
        val drawable = context.getDrawable(R.drawable.ypay_bg_switch_track)?.mutate()
        drawable?.apply {
            setTint(context.getColor(bgColor))
            track.background = this
        }

        // clone copies the constraints currently applied. The opposite horizontal side of the
        // thumb is therefore cleared first; otherwise the thumb would keep both start and end
        // connections and sit centred.
        ConstraintSet().apply {
            clone(this@YPaySwitch)
            connect(trackViewId, ParentId.start, ConstraintSet.PARENT_ID, ParentId.start)
            connect(trackViewId, ParentId.end, ConstraintSet.PARENT_ID, ParentId.end)
            connect(trackViewId, ParentId.top, ConstraintSet.PARENT_ID, ParentId.top)
            connect(trackViewId, ParentId.bottom, ConstraintSet.PARENT_ID, ParentId.bottom)

            if (isChecked) {
                clear(thumbViewId, ParentId.start)
                connect(thumbViewId, ParentId.end, ConstraintSet.PARENT_ID, ParentId.end)
                connect(thumbViewId, ParentId.top, ConstraintSet.PARENT_ID, ParentId.top)
                connect(thumbViewId, ParentId.bottom, ConstraintSet.PARENT_ID, ParentId.bottom)
            } else {
                clear(thumbViewId, ParentId.end)
                connect(thumbViewId, ParentId.start, ConstraintSet.PARENT_ID, ParentId.start)
                connect(thumbViewId, ParentId.top, ConstraintSet.PARENT_ID, ParentId.top)
                connect(thumbViewId, ParentId.bottom, ConstraintSet.PARENT_ID, ParentId.bottom)
            }

            applyTo(this@YPaySwitch)
            // Uses animationDuration as read at this call, so set it before changing isChecked or
            // enabled.
            runLayoutChangesAnimation(
                view = this@YPaySwitch,
                animationDuration = animationDuration,
            )
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Disabling or enabling re-renders, so the track switches to or from the disabled colour.
        super.setEnabled(enabled)
        refreshState()
    }

    /**
     * Short aliases for ConstraintSet side constants. They are used both for the child's side and
     * for the parent's side.
     */
    private object ParentId {
        const val start = ConstraintSet.START
        const val end = ConstraintSet.END
        const val top = ConstraintSet.TOP
        const val bottom = ConstraintSet.BOTTOM
    }

    private companion object {
        private const val DEFAULT_ANIMATION_DURATION = 300L
    }
}
