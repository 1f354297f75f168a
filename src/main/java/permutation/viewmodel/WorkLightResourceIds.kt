/*
 * Holds the work-light duration labels in the order of the index that PermutationViewModel reads.
 */
package permutation.viewmodel

object WorkLightResourceIds {
    val durationLabelIds = arrayOf(
        R.string.duration5s,
        R.string.duration15s,
        R.string.duration30s,
        R.string.continual
    )
}
