package pickers

import alertdialog.SingleSelectDialogState
import app.nav.core.DialogHost

/** The dialog that shows a [SingleSelectDialogState]. */
interface SingleSelectDialog : DialogHost {
    fun interface Factory {
        fun create(state: SingleSelectDialogState): DialogHost
    }
}
