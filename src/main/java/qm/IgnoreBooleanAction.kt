/*
 * Discards its Boolean; AutoStopSettingsContent's switch row uses it as handler.
 */
package qm

internal object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
    }

}
