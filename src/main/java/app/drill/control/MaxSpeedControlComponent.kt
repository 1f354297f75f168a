/*
 * Lets this package use drillcontrols.MaxSpeedControlComponent by this name.
 */
package app.drill.control

typealias MaxSpeedControlComponent = drillcontrols.MaxSpeedControlComponent
