/*
 * Acts as an identity function on an inventory list that first stores the list on the given
 * PlaceDetailViewModel.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail

class InventoryItemsTransformation(
  val model: PlaceDetailViewModel,
) : Function1<List<InventoryItemDataImpl>, List<InventoryItemDataImpl>> {
  override fun invoke(inventory: List<InventoryItemDataImpl>): List<InventoryItemDataImpl> {
    model.inventory = inventory
    return inventory
  }
}
