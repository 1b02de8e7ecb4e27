/*
 * Joins ListAdapter diffing with adapter delegates. The ListAdapter keeps the current list and
 * works out changes through the given item callback. An AdapterDelegatesManager, built from the
 * same delegates, picks view types, creates holders and binds them. Each override hands the whole
 * currentList and a position to the manager, so a delegate sees the full list rather than one
 * item.
 */
package com.yandex.pay.core.widgets.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

@Suppress("TooManyFunctions")
public class DiffUtilDelegationAdapter<TItem : Any>(
    vararg delegates: AdapterDelegate<List<TItem>>,
    diffCallback: DiffUtil.ItemCallback<TItem>
) : ListAdapter<TItem, RecyclerView.ViewHolder>(diffCallback) {

    private val delegates: List<AdapterDelegate<List<TItem>>> = delegates.asList()
    private val delegatesManager: AdapterDelegatesManager<List<TItem>> =
        AdapterDelegatesManager(*delegates)

    override fun getItemViewType(position: Int): Int {
        // currentList is read at call time, so once submitList has applied a new list, view types
        // follow that list.
        return delegatesManager.getItemViewType(currentList, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(currentList, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }
}
