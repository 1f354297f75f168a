/*
 * Holds a no-argument callback and runs it whenever this Function0 is invoked.
 */
package app.purchase.details

class SubmitPurchaseAction(
  val action: Function0<Unit>
) : Function0<Unit> {
  override operator fun invoke(): Unit = action.invoke()
}
