package filtering

import android.content.Context
import androidx.annotation.StringRes

/**
 * One option of a filter group: [name] is its constant's name (or, without [sizeModifier], the
 * place's or person's name that shows it), [sizeModifier] the text that shows it and [count] what it
 * lets through, shown when [showCount]. Each option made is its own (no value equality), so a view state given
 * the options again at a resume posts them, and the groups that the resume makes again take them.
 */
class FilterOption(
    val name: String,
    val id: Long,
    var selected: Boolean,
    val count: Int,
    @StringRes val sizeModifier: Int,
    val showCount: Boolean,
) {
    val isChecked: Boolean get() = selected
    val isSelected: Boolean get() = selected
    /** The option's label, by which the grouping and ordering comparators sort options: its [name]. */
    val label: String get() = name

    /** The text that shows the option. */
    fun text(context: Context): String = if (sizeModifier != 0) context.getString(sizeModifier) else name
}
