package com.ralvalia.mymilwaukee.inventorylist.filter

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.DialogHost

/** The inventory list's filter, which its navigator shows (InventoryListFilterAction): only the dialog that its action needs. */
class InventoryListFilterDialogFragment : DialogFragment(), DialogHost {
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
