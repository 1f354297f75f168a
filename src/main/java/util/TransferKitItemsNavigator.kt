package util

import alertdialog.EvnoRelParams
import app.nav.core.DialogHost

/** Marks a screen that other screens may navigate from; it adds no members. */
interface TransferKitItemsNavigator {
    /** Makes the dialog that the connected tool screen shows for [EvnoRelParams]. */
    fun interface Factory {
        fun create(params: EvnoRelParams): DialogHost
    }
}
