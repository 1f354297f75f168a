/*
 * Makes modedsetup.ModedSetup available in this package under its name.
 */
package modesetup

typealias ModedSetup = modedsetup.ModedSetup
