package filtergroup

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The filters' groups and options under the names that the places filter imports. */
typealias FilterOption = filtering.CameraFilter
typealias FilterItem = filtering.FilterOption

/**
 * Two rows a group of [groups]: its header (title and what is picked) and its options, one of
 * which is picked; picking one hands it to the group's setData.
 */
class FilterGroupAdapter(private val groups: List<FilterOption>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = groups.size * 2

    override fun getItemViewType(position: Int) = position % 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == HEADER) TextView(parent.context).apply { setPadding(0, 24, 0, 8) } else RadioGroup(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val group = groups[position / 2]
        if (position % 2 == HEADER) {
            (holder.itemView as TextView).text = listOf(group.title, group.value).filter { it.isNotEmpty() }.joinToString(": ")
        } else {
            (holder.itemView as RadioGroup).apply {
                removeAllViews()
                visibility = if (group.isExpanded) View.VISIBLE else View.GONE
                group.data.forEach { option ->
                    addView(RadioButton(context).apply {
                        // An id before it joins the group, by which the group unchecks it when another is picked.
                        id = View.generateViewId()
                        text = option.text(context) + if (option.showCount) " (${option.count})" else ""
                        isChecked = option.isChecked
                        setOnClickListener { group.setData(listOf(option)) }
                    })
                }
            }
        }
    }

    private companion object {
        const val HEADER = 0
    }
}
