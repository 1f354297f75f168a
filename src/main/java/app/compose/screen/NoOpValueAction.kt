/*
 * Does nothing when invoked; the demo gives it to a selector row.
 */
package app.compose.screen

object NoOpValueAction : () -> Unit {
    override fun invoke() {}
}
