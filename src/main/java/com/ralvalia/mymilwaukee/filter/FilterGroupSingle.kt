package com.ralvalia.mymilwaukee.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import filter.FilterOption

/**
 * A filter group of which one option is picked: a row's tap (ItemClickHandler) sets the option,
 * then updateSelection hands it to [onSelectionChanged] when asked to notify.
 */
class FilterGroupSingle(private val onSelectionChanged: (FilterOption?) -> Unit) {
    private var selection: FilterOption? = null

    fun setSelection(option: FilterOption) {
        selection = option
    }

    fun updateSelection(notify: Boolean) {
        if (notify) onSelectionChanged(selection)
    }

    class SingleOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
