/*
 * Both names here alias modes.ModeAddress2, so either is interchangeable.
 */
package mode

typealias ModeAddress = modes.ModeAddress2
typealias ModeAddress2 = modes.ModeAddress2
