/*
 * One shared no-argument function that does nothing when invoked, for places that require a
 * callback.
 */
package education.modal

object EmptyAction : Function0<Unit> {
  override fun invoke() {
  }
}
