/*
 * Read-only state the transfer-items screen renders: the group summary, item and cart counts, cart
 * visibility, and a flag for deselect wording.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems

import onekey.inventory.data.InventoryItemGroupSummary
import app.viewmodel.BaseViewModel

public interface TransferInventoryItemsViewState : BaseViewModel.ViewState {
  public val summary: InventoryItemGroupSummary

  public val totalItems: Int

  public val cartCount: Int

  public val cartVisible: Boolean

  public val useDeselectText: Boolean
}
