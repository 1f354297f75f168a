package summary

/**
 * What a feature setup's summary shows: its [title], the text [textResId] filled with the [values] of its features,
 * the text [awayTextResId] filled with the [awayValues] of the features that run in reverse, taking a bolt out (null
 * for none), and a [footnote] under them (null for none).
 */
data class FeatureSummary(
    val title: String,
    val textResId: Int? = null,
    val values: List<String> = emptyList(),
    val awayTextResId: Int? = null,
    val awayValues: List<String>? = null,
    val footnote: String? = null,
)
