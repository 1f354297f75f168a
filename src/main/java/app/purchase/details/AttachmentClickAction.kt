/*
 * Wraps a no-argument callback in a named Function0 type; invoking it just runs the wrapped
 * action.
 */
package app.purchase.details

class AttachmentClickAction(
  val action: Function0<Unit>
) : Function0<Unit> {
  override operator fun invoke(): Unit = action.invoke()
}
