package com.ralvalia.mymilwaukee.inventorylist.filter

import android.view.Menu
import rolepermissions.RolePermissions
import screen.get

/**
 * The inventory list's filter, which its navigator shows (InventoryListFilterAction), in the form of
 * the transfer list's (TransferInventoryListFilterDialogFragment): the view model from its source.
 */
class InventoryListFilterDialogFragment(
    accountPermissions: RolePermissions,
    viewModelSource: InventoryListFilterViewModel.Source,
) : BaseListFilterDialogFragment<InventoryListFilterViewModel>(accountPermissions) {

    override val viewModel: InventoryListFilterViewModel by get(viewModelSource) { create() }

    override fun onPrepareMenu(menu: Menu) {}
    override fun onMenuClosed(menu: Menu) {}
}
