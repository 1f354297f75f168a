package education

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.DialogHost
import firmware.update.UpdateInfo
import onekey.addflow.add.item.AddItemNavigation
import onekey.data.primitive.Mpbid

/**
 * Stands in for pending/education/ConnectToUpdateFragment.kt, in its shape (Factory), until that
 * file comes in (its view model education.Navigator and its content are held by no file: README). The tool update
 * that the add-item form's navigator shows (createToolUpdate, which nothing calls); it shows nothing.
 */
class ConnectToUpdateFragment : DialogFragment(), DialogHost {
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)

    interface Factory {
        fun create(
            itemId: Int,
            mpbid: Mpbid,
            initialUpdateInfo: UpdateInfo,
            resultKey: AddItemNavigation.AddItemResults.ToolUpdate
        ): ConnectToUpdateFragment
    }
}
