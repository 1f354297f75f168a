/*
 * Does nothing when invoked; the demo gives it to an icon selector row.
 */
package app.compose.screen

object NoOpActionWithIcon : () -> Unit {
    override fun invoke() {}
}
