/*
 * Stores a chosen kickback index, given as a Number, in the session, then refreshes the kickback
 * label.
 */
package ui.drilltwist

import session.ToolSession

class KickbackControlsListener(private val viewModel: DrillTwistSetupViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (viewModel.setup as ToolSession).kickbackSetting().select((value as Number).toInt())
        viewModel.updateKickbackControls()
    }
}
