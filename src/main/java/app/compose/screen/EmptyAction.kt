/*
 * A no-argument action that does nothing, for slots that need a callback.
 */
package app.compose.screen

internal val EmptyAction :()->Unit = { }
