/*
 * A switch listener that ignores every new checked value.
 */
package app.compose.screen

object NoOpBooleanChangeListener : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
