package onekey.openlink.lorvovel.compose.ui.connected

import alertdialog.DialogButton
import alertdialog.DialogState
import app.nav.core.FragmentEffect
import app.nav.core.addFragment
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import evnorel.alerts.AlertsScreen
import javax.inject.Provider
import modenav.ModeLibraryNavigation

/**
 * The connected tool screen's ways out, as its activity (`ConnectedActivity`) shows them: a claim's end tells; the tool's
 * alerts; the tool's mode library, which its [modeLibraryNavigator] opens.
 */
class ConnectedToolNavigation(
    private val resources: ResourceProvider,
    private val activeAlertsProvider: Provider<AlertsScreen>,
    private val modeLibraryNavigator: ModeLibraryNavigation,
) : EvnoRelNavigation, alertdialog.NavigationDelegate {
    override fun modeLibrary() = modeLibraryNavigator.modeLibrary()

    /** Each read opens a new alerts screen over the connected screen. */
    override val activeAlerts: FragmentEffect
        get() = FragmentEffect { host -> host.addFragment(activeAlertsProvider.get(), addToBackstack = true) }

    override fun toClaimComplete(code: Int) = DialogState(
        title = resources.getString(R.string.connected_tool_claimed),
        buttons = listOf(DialogButton(resources.getString(R.string.ok))),
    )

    override fun toSupplyInfo(code: Int, isBrateFen: Boolean) = DialogState(
        message = resources.getString(R.string.connected_tool_supply_info),
        buttons = listOf(DialogButton(resources.getString(R.string.ok))),
    )
}
