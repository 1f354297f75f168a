package onekey.tools.legacy.control

import androidx.fragment.app.Fragment
import com.ralvalia.onekey.openlink.connected.refactor.tool.DtwTool
import onekey.data.primitive.Mpbid
import onekey.openlink.toolcontrol.ui.ConnectedActivity

/**
 * The control screen of the tool whose connected screen is open (`AppComponent.shownTool`), which its starters open
 * with no extras (`app.ixdavex.LorvoVelStarter`): for a torque wrench the events that it recorded
 * (`lorvovel.LorvoVelFragment`), for another tool its controls (`app.control.LorvoVelFragment`).
 */
class ToolControlFragmentActivity : ConnectedActivity() {
    override val mpbid: Mpbid
        get() = checkNotNull(appComponent.shownTool) { "No tool to control" }

    override fun firstScreen(): Fragment =
        if (viewModel.tool() is DtwTool) appComponent.toolEventsScreen() else app.control.LorvoVelFragment(appComponent.toolControls)
}
