package summaries

/** A region of a country to pick, by its code and its name. */
data class RegionSummary(val id: String, val name: String)
