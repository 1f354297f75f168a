package filters

/** One choice of a filter group, shown with [label]; [onClick] picks or drops it, and its box's click turns [selected]. */
class FilterOption(val label: String, isSelected: Boolean, val onClick: () -> Unit) {
    var selected: Boolean = isSelected
    val isSelected: Boolean get() = selected
}
