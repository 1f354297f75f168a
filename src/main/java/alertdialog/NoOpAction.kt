package alertdialog

/**
 * Shared action whose invoke has no effect. One instance serves every caller.
 */
internal object NoOpAction : () -> Unit {
  override fun invoke() {
  }
}
