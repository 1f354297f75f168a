package onekey.kits.data

/** The kit list's filter options: the text that the kits' names are searched for ([query]). */
class KitFilterOptions(val query: String = "")
