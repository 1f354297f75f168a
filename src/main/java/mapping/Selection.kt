package mapping

import filtering.FilterOption
import model.DivisionWithTotals

/** The group as a filter's option, picked when [selected] is true, labelled by [displayResId] where it has one. */
fun DivisionWithTotals.withSelection(selected: Boolean?, displayResId: Int?) =
    FilterOption(name.orEmpty(), id, selected == true, count, displayResId ?: 0, true)
