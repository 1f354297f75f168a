package app.toolupdate

import education.ConnectFragmentFactoryImpl
import education.ConnectToUpdateFragment
import javax.inject.Provider

/** Hands the add-item form's navigator factory the tool-update factory (ConnectFragmentFactoryImpl). */
object ConnectToUpdateModule : Provider<ConnectToUpdateFragment.Factory> {
    override fun get(): ConnectToUpdateFragment.Factory = ConnectFragmentFactoryImpl()
}
