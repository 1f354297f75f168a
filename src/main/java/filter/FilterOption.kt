package filter

/** A filter group's option, under the name that the click dispatchers of app.ui.listeners import. */
typealias FilterOption = filtering.FilterOption
