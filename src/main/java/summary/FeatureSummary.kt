package summary

/** What a feature setup's summary shows: its [title]. */
data class FeatureSummary(
    val title: String,
)
