package options

/** An option of a filter group, under the name that the inventory filter's comparators import. */
typealias FilterOption = filtering.FilterOption
