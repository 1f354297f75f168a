package app.toolupdate

import education.ConnectToUpdateFragment
import javax.inject.Provider

/** Makes the tool update's screens, as the add-item form's navigator factory takes them. */
object ConnectToUpdateModule : Provider<ConnectToUpdateFragment.Factory> {
    override fun get() = object : ConnectToUpdateFragment.Factory {
        override fun create(
            itemId: Int,
            mpbid: onekey.data.primitive.Mpbid,
            initialUpdateInfo: firmware.update.UpdateInfo,
            resultKey: onekey.addflow.add.item.AddItemNavigation.AddItemResults.ToolUpdate,
        ) = ConnectToUpdateFragment()
    }
}
