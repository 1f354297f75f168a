package summary

/**
 * What a feature setup's summary shows: its [title], the text [textResId] filled with the [values] of its features,
 * and a [footnote] under them (null for none).
 */
data class FeatureSummary(
    val title: String,
    val textResId: Int? = null,
    val values: List<String> = emptyList(),
    val footnote: String? = null,
)
