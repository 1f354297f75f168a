/*
 * Wraps a lambda in a class whose invoke runs it unchanged.
 */
package alertdialog

class ActionInvoker (
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
