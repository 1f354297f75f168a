/*
 * Names modes.ModeAddress2 within the app's mode package.
 */
package app.mode

typealias ModeAddress2 = modes.ModeAddress2
