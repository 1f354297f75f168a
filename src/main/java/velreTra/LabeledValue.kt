/*
 * Immutable pairing of a value with its label; covariant in T.
 */
package velreTra

data class LabeledValue<out T>(val value: T, val label: String)
