/*
 * Shows a title above a vertical list of benefit steps, each an icon with a description, with a
 * separator row between neighbouring steps. render sets the title and turns the ordered steps into
 * a flat list of item and separator entries for a delegation adapter. Each entry type has its own
 * delegate, which inflates its row and, for steps, binds the icon and text. The adapter is
 * attached to the list in init, so render can be called any time after construction.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.widgets.info.databinding.YpayViewWidgetsBenefitStepItemBinding
import com.yandex.pay.widgets.info.databinding.YpayViewWidgetsBenefitStepSeparatorBinding
import com.yandex.pay.widgets.info.databinding.YpayViewWidgetsBenefitStepsBinding

internal class BenefitStepsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    data class BenefitStep(
        @DrawableRes val iconRes: Int,
        val description: String,
    )

    /**
     * Inflating with this as the root attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding: YpayViewWidgetsBenefitStepsBinding =
        YpayViewWidgetsBenefitStepsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds one delegate per ListItem subtype, and each delegate claims only entries of its own
     * type, so item and separator rows get different layouts.
     */
    private val adapter = ListDelegationAdapter(
        itemsAdapterDelegate(),
        separatorsAdapterDelegate(),
    )

    init {
        binding.ypaySteps.adapter = adapter
    }

    fun render(
        title: String,
        orderedSteps: List<BenefitStep>,
    ) {
        binding.ypayTitle.text = title
        // Builds one list with a separator before every step except the first: three steps give
        // Item, Separator, Item, Separator, Item, which is five entries; one step gives no
        // separator, and an empty list gives no entries.
        adapter.setItems(orderedSteps.foldIndexed(
            mutableListOf<ListItem>(),
            { index, items, step ->
                items.apply {
                    if (index != 0) add(ListItem.Separator)
                    add(ListItem.Item(step))
                }
            }
        ))
    }

    /**
     * Delegate for step rows: it matches ListItem.Item entries and fills each row through
     * bindItemHolder.
     */
    private fun itemsAdapterDelegate(): AdapterDelegate<List<ListItem>> {
        return adapterDelegateViewBinding<ListItem.Item, ListItem, YpayViewWidgetsBenefitStepItemBinding>(
            ::inflateItemBinding,
        ) {
            bindItemHolder(this)
        }
    }

    /**
     * Delegate for separator rows; the separator layout carries no data, so nothing is bound.
     */
    private fun separatorsAdapterDelegate(): AdapterDelegate<List<ListItem>> {
        return adapterDelegateViewBinding<ListItem.Separator, ListItem, YpayViewWidgetsBenefitStepSeparatorBinding>(
            ::inflateSeparatorBinding,
        ) {
            bindSeparatorHolder(this)
        }
    }

    /**
     * Entries of the list shown by the adapter; Separator is a single object, so all separator
     * entries are equal.
     */
    private sealed interface ListItem {
        data class Item(val step: BenefitStep) : ListItem
        data object Separator : ListItem
    }

    private companion object {
        fun inflateItemBinding(
            layoutInflater: LayoutInflater,
            root: ViewGroup
        ): YpayViewWidgetsBenefitStepItemBinding {
            // The row is not attached to root here because the RecyclerView adds the row view
            // itself.
            return YpayViewWidgetsBenefitStepItemBinding.inflate(layoutInflater, root, false)
        }

        fun inflateSeparatorBinding(
            layoutInflater: LayoutInflater,
            root: ViewGroup
        ): YpayViewWidgetsBenefitStepSeparatorBinding {
            return YpayViewWidgetsBenefitStepSeparatorBinding.inflate(layoutInflater, root, false)
        }

        fun bindItemHolder(
            holder: AdapterDelegateViewBindingViewHolder<ListItem.Item, YpayViewWidgetsBenefitStepItemBinding>
        ) {
            // Registers the bind block, which runs each time the holder is bound to an entry and
            // receives that bind's payloads.
            holder.bind { bindItemContent(holder, it) }
        }

        fun bindItemContent(
            holder: AdapterDelegateViewBindingViewHolder<ListItem.Item, YpayViewWidgetsBenefitStepItemBinding>,
            @Suppress("UNUSED_PARAMETER") payloads: List<Any>
        ) {
            val binding = holder.binding
            val item = holder.item
            // Payloads are ignored, so every bind rewrites both the title and the icon from the
            // current step.
            binding.ypayTitle.text = item.step.description
            binding.ypayIcon.setImageResource(item.step.iconRes)
        }

        @Suppress("UNUSED_PARAMETER")
        fun bindSeparatorHolder(
            holder: AdapterDelegateViewBindingViewHolder<ListItem.Separator, YpayViewWidgetsBenefitStepSeparatorBinding>
        ) = Unit
    }
}
