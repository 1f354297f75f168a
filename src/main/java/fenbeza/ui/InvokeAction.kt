/*
 * Wraps a lambda in a function object whose invoke runs it.
 */
package fenbeza.ui

internal class InvokeAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
