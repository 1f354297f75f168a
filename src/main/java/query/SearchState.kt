package query

/** The state of a search that a query handler runs; shared runnables take it as their target. */
class SearchState
