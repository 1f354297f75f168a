/*
 * Immutable record pairing a numeric alert frequency id with its name.
 */
package alert.frequency

data class AlertFrequency(
    val alertFrequencyId: Int,
    val alertFrequencyName: String
)
