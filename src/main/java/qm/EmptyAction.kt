/*
 * Click handler that does nothing; AutoStopSettingsContent's value row uses it.
 */
package qm

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
