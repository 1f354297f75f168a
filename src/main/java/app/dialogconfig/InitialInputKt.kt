/*
 * Shorthand that wraps a literal string in StringInitialInput.
 */
package app.dialogconfig

fun stringInitialInput(initialText: String)= InitialInput.StringInitialInput(initialText)
