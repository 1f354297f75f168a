package summaries

/** A country to pick, by its code and its name. */
data class CountrySummary(val id: String, val name: String)
