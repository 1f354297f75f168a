/*
 * Sealed marker type, so its implementations, such as PersonEvent, stay inside this module.
 */
package person.model

sealed interface Event
