/*
 * Shorter app-package names for dialog and error message types.
 */
package app.messages

typealias DialogMessage = app.dialogs.DialogEffect

typealias ErrorMessage = app.dialogs.ErrorMessage
