/*
 * Dagger factory that creates the transfer filter dialog fragment from providers for account
 * permissions and the view-model source.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter

import dagger.internal.Factory
import javax.inject.Provider
import rolepermissions.RolePermissions

class TransferInventoryListFilterDialogFragment_Factory(
    private val accountPermissions: Provider<RolePermissions>,
    private val viewModelSource: Provider<TransferInventoryListFilterViewModel.Source>,
) : Factory<TransferInventoryListFilterDialogFragment> {
  /**
   * Both providers are read on every call, so each get() builds a fresh fragment with whatever
   * instances those providers return at that moment.
   */
  override fun get(): TransferInventoryListFilterDialogFragment =
      newInstance(accountPermissions.get(), viewModelSource.get())

  companion object {
    @JvmStatic
    fun create(accountPermissions: Provider<RolePermissions>,
        viewModelSource: Provider<TransferInventoryListFilterViewModel.Source>):
        TransferInventoryListFilterDialogFragment_Factory =
        TransferInventoryListFilterDialogFragment_Factory(accountPermissions, viewModelSource)

    // Calls the constructor directly with values that are already resolved, so no provider is
    // involved.
    @JvmStatic
    fun newInstance(accountPermissions: RolePermissions,
        viewModelSource: TransferInventoryListFilterViewModel.Source):
        TransferInventoryListFilterDialogFragment =
        TransferInventoryListFilterDialogFragment(accountPermissions, viewModelSource)
  }
}
