package filters

import androidx.annotation.StringRes

/** A filter's group of options under its [title]; [value] sums up the options picked. */
abstract class FilterGroup(@StringRes val title: Int) {
    var data: List<FilterOption> = emptyList()
    var value: String = ""
    var isExpanded: Boolean = true
}
