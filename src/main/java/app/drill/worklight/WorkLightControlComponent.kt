/*
 * Lets this package use worklight.WorkLightControlComponent by this name.
 */
package app.drill.worklight

typealias WorkLightControlComponent = worklight.WorkLightControlComponent
