/*
 * Makes modes.ModeAddress2 available in this package under the same name.
 */
package onekey.tools.moded.address

typealias ModeAddress2 = modes.ModeAddress2
