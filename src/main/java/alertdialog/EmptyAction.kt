/*
 * Shared no-op action for places that need a callback doing nothing.
 */
package alertdialog

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
