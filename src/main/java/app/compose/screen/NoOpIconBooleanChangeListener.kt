/*
 * Ignores each toggle reported by the icon switch row.
 */
package app.compose.screen

object NoOpIconBooleanChangeListener : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
