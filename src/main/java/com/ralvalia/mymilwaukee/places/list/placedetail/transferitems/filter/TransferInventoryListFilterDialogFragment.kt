/*
 * Shows the transfer inventory filter dialog on top of the base filter dialog, passing the account
 * permissions to the base and building its view model through the injected source.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter

import android.view.Menu
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseListFilterDialogFragment
import rolepermissions.RolePermissions

class TransferInventoryListFilterDialogFragment(
    accountPermissions: RolePermissions,
    viewModelSource: TransferInventoryListFilterViewModel.Source,
) : BaseListFilterDialogFragment<TransferInventoryListFilterViewModel>(accountPermissions) {
  // Scoped to this fragment's store, with empty creation extras and the source's factory.
  private val viewModelLazy   = createViewModelLazy(
      TransferInventoryListFilterViewModel::class,
      { viewModelStore },
      { CreationExtras.Empty },
      { viewModelSource.create() },
  )

  /**
   * Resolved on first read: the lazy creates the view model once through the source's factory, and
   * the fragment's store keeps returning that instance afterwards.
   */
  override val viewModel get() = viewModelLazy.value

  /**
   * Both menu callbacks are empty, so preparing or closing the menu changes nothing here.
   */
  override fun onPrepareMenu(menu: Menu) {
  }

  override fun onMenuClosed(menu: Menu) {
  }
}
