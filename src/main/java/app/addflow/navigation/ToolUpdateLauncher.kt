/*
 * Opens the connect-to-update dialog: invoke asks the navigator's toolUpdateFactory for a fragment
 * built from the tool type, Mpbid, UpdateInfo and ToolUpdate result, then shows it. Its tag is
 * only the class name, shared by every tool.
 */
package app.addflow.navigation

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import education.ConnectToUpdateFragment
import firmware.update.UpdateInfo
import onekey.addflow.add.item.AddItemNavigation
import onekey.data.primitive.Mpbid

class ToolUpdateLauncher(
    val navigator: AddItemNavigator,
    val toolType: Int,
    val mpbid: Mpbid,
    val callback: UpdateInfo
) : AltFragmentEffect {

    override fun invoke(t: FragmentHost) {
        val fragment = navigator.toolUpdateFactory.create(
            toolType,
            mpbid,
            callback,
            AddItemNavigation.AddItemResults.ToolUpdate
        )

        t.showDialogOnce(ConnectToUpdateFragment::class.java.name, fragment, android.R.id.content)
    }
}
