/*
 * Lets this package use worklight.WorkLightControlListener by this name.
 */
package app.drill.worklight

typealias WorkLightControlListener = worklight.WorkLightControlListener
