/*
 * A row action that does nothing when the row is tapped.
 */
package app.compose.screen

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
