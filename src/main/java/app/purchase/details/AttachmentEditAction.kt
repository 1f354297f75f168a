/*
 * Function0 wrapper whose invoke runs the stored action unchanged and returns Unit.
 */
package app.purchase.details

class AttachmentEditAction(
  val action: Function0<Unit>
) : Function0<Unit> {
  override operator fun invoke(): Unit = action.invoke()
}
