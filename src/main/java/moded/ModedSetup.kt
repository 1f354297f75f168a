/*
 * Lets the moded package import modedsetup.ModedSetup under its own package.
 */
package moded

typealias ModedSetup = modedsetup.ModedSetup
