package onekey.openlink.lorvovel.compose.ui.connected

import alertdialog.DialogButton
import alertdialog.DialogState
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** The connected tool screen's ways out, as its activity (`ConnectedActivity`) shows them: a claim's end tells. */
class ConnectedToolNavigation(private val resources: ResourceProvider) : EvnoRelNavigation {
    override fun toClaimComplete(code: Int) = DialogState(
        title = resources.getString(R.string.connected_tool_claimed),
        buttons = listOf(DialogButton(resources.getString(R.string.ok))),
    )

    override fun toSupplyInfo(code: Int, isBrateFen: Boolean) = DialogState(
        message = resources.getString(R.string.connected_tool_supply_info),
        buttons = listOf(DialogButton(resources.getString(R.string.ok))),
    )
}
