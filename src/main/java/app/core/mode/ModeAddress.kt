/*
 * Makes modes.ModeAddress2 reachable from package app.core.mode.
 */
package app.core.mode

typealias ModeAddress2 = modes.ModeAddress2
