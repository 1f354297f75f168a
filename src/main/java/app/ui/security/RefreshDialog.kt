package app.ui.security

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.R
import app.nav.core.DialogHost
import util.TransferKitItemsNavigator
import javax.inject.Provider

/** The dialog over the connected tool screen for a [RefreshLambdaImpl]: its OK reads the tool again. */
class RefreshDialog : DialogFragment(), DialogHost {
    var refresh: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(R.string.connected_tool_refresh)
        .setPositiveButton(R.string.ok) { _, _ -> refresh() }
        .setNegativeButton(R.string.cancel, null)
        .create()

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)

    /** The connected tool navigation's factory of these dialogs. */
    companion object : Provider<TransferKitItemsNavigator.Factory> {
        override fun get() = TransferKitItemsNavigator.Factory { params ->
            RefreshDialog().apply { refresh = (params as RefreshLambdaImpl).refresh }
        }
    }
}
