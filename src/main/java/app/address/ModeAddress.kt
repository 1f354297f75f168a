/*
 * Lets app.address callers use modes.ModeAddress2 under the same name.
 */
package app.address

typealias ModeAddress2 = modes.ModeAddress2
