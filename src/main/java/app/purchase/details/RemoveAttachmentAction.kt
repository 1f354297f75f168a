/*
 * Named Function0 wrapper; calling invoke delegates straight to the wrapped action.
 */
package app.purchase.details

class RemoveAttachmentAction(
  val action: Function0<Unit>
) : Function0<Unit> {
  override operator fun invoke(): Unit = action.invoke()
}
