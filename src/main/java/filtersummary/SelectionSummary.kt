package filtersummary

import android.content.Context
import filtergroup.FilterItem

/** The picked options of a filter group, as its header shows them. */
fun selectionSummary(context: Context?, picked: List<FilterItem>): String =
    picked.joinToString(", ") { context?.let(it::text) ?: it.name }
