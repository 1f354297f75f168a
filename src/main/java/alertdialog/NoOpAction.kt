/*
 * Singleton function that does nothing; NOOP returns the object itself.
 */
package alertdialog

internal object NoOpAction : () -> Unit {
  val NOOP: () -> Unit get() = this
  override fun invoke() {
  }
}
