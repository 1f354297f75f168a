/*
 * Lets this package use drillcontrols.MaxSpeedControl by this name.
 */
package app.drill.control

typealias MaxSpeedControl = drillcontrols.MaxSpeedControl
