/*
 * Does nothing when invoked; the demo gives it to an icon switch row.
 */
package app.compose.screen

object NoOpIconAction : () -> Unit {
    override fun invoke() {}
}
