/*
 * Builds alert dialog fragments: it takes a new fragment from AlertDialogFragmentSupplier and
 * stores the DialogState under "alertDialogConfig", the key that AlertDialogFragment reads lazily.
 */
package app.dialogs

import androidx.core.os.bundleOf

import alertdialog.DialogState

class AlertDialogFragmentFactoryImpl : AlertDialogFragment.AlertDialogFragmentFactory {
    private val fragmentSupplier = AlertDialogFragmentSupplier

    override fun create(alertDialogConfig: DialogState): AlertDialogFragment {
        val bundle = bundleOf(
            "alertDialogConfig" to alertDialogConfig
        )
        return fragmentSupplier.get().apply {
            arguments = bundle
        }
    }
}
