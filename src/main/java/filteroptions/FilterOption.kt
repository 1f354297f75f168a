package filteroptions

/** An option of a filter group, under the name that the inventory filter's ordering and grouping callbacks import. */
typealias FilterOption = filtering.FilterOption
