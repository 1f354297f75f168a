/*
 * Wraps a lambda as a function object whose invoke runs it.
 */
package alertdialog

internal class InvokeAction(
  private val action: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    action.invoke()
  }
}
