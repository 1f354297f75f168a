/*
 * Lets the maxspeed package refer to components.ControlSetupListener by its bare name.
 */
package maxspeed

typealias ControlSetupListener = components.ControlSetupListener
