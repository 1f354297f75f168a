package filters

/** One choice of a filter group, shown with [label]; [onClick] picks or drops it. */
class FilterOption(val label: String, val isSelected: Boolean, val onClick: () -> Unit)
