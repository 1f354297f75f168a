package filtering

import androidx.annotation.StringRes

/**
 * One option of a places filter group: [name] is its constant's name, [sizeModifier] the text that
 * shows it and [count] the places that it lets through, shown when [showCount].
 */
data class FilterOption(
    val name: String,
    val id: Long,
    val selected: Boolean,
    val count: Int,
    @StringRes val sizeModifier: Int,
    val showCount: Boolean,
) {
    val isChecked: Boolean get() = selected
}
