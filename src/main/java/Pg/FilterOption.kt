package Pg

/** An option of a filter group, under the name that the inventory filter's view state imports. */
typealias FilterOption = filtering.FilterOption
