package com.ralvalia.mymilwaukee.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import filter.FilterOption

/**
 * A filter group of which any options are picked: a row's tap (FilterItemClickHandler) turns its option, then
 * updateSelection hands the picked [options] to [onSelectionChanged] when asked to notify.
 */
class FilterGroupMultiple(private val options: List<FilterOption>, private val onSelectionChanged: (List<FilterOption>) -> Unit) {

    fun updateSelection(notify: Boolean) {
        if (notify) onSelectionChanged(options.filter { it.selected })
    }

    class MultipleOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
