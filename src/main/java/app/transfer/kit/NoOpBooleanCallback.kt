/*
 * Boolean callback that ignores its argument, for handlers that must do nothing.
 */
package app.transfer.kit

internal object NoOpBooleanCallback : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {}
}
