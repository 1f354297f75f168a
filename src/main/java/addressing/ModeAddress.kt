/*
 * Gives modes.ModeAddress2 the name ModeAddress in this package.
 */
package addressing

typealias ModeAddress = modes.ModeAddress2
