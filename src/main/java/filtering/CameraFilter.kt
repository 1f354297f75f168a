package filtering

/**
 * A group of the places filter under its [title]: [data] holds its options, [value] sums up those
 * picked, and [setData] hands the picked options to the view model.
 */
abstract class CameraFilter(
    val title: String,
    val setData: (List<FilterOption>?) -> Unit,
) {
    var data: List<FilterOption> = emptyList()
    var value: String = ""
    var isExpanded: Boolean = true
}
