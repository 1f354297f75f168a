/*
 * Lays out a list of FilterGroup as pairs of RecyclerView rows. The even row of each pair is a
 * TextView header built from the group's title string resource and its value. The odd row is a
 * vertical LinearLayout with one CheckBox per FilterOption. Each box starts from the option's
 * isSelected and calls the option's onClick when tapped.
 */
package filters

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Two rows a group of [groups]: its header (title and what is picked) and
 * its options, each a check box.
 */
class FilterAdapter(private val groups: List<FilterGroup>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There are two rows for each group, so 3 groups give 6 positions and an empty list gives
     * none.
     */
    override fun getItemCount() = groups.size * 2

    override fun getItemViewType(position: Int) = position % 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // HEADER is 0, so every even position (0, 2, 4…) gets a header view and every odd one gets
        // an options column.
        val view = if (viewType == HEADER) TextView(parent.context).apply { setPadding(0, 24, 0, 8) }
        else LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both rows of a pair map to the same group: positions 4 and 5 both read groups[2].
        val group = groups[position / 2]
        if (position % 2 == HEADER) {
            (holder.itemView as TextView).apply {
                // Empty parts are dropped before joining, so a group with no value shows just its
                // title, not "Title: ".
                text = listOf(context.getString(group.title), group.value).filter { it.isNotEmpty() }.joinToString(": ")
            }
        } else {
            (holder.itemView as LinearLayout).apply {
                // Holders are reused, so the boxes of whatever group this row last showed are
                // removed before this group's boxes are added.
                removeAllViews()
                visibility = if (group.isExpanded) View.VISIBLE else View.GONE
                group.data.forEach { option ->
                    addView(CheckBox(context).apply {
                        text = option.label
                        isChecked = option.isSelected
                        setOnClickListener { option.onClick() }
                    })
                }
            }
        }
    }

    private companion object {
        const val HEADER = 0
    }
}
