/*
 * Gives modes.ModeAddress2 two names here; both are the same type.
 */
package app.modes

typealias ModeAddress = modes.ModeAddress2

typealias ToolModeAddress = modes.ModeAddress2
