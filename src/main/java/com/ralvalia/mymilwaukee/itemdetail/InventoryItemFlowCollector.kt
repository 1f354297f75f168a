/*
 * Copies each emitted inventory item, null included, straight onto the model's inventoryItem.
 */
package com.ralvalia.mymilwaukee.itemdetail

import inventoryitem.InventoryItemDetails

class InventoryItemFlowCollector(private val model: InventoryItemViewModel<*>) {
  operator fun invoke(item: InventoryItemDetails?) {
    model.inventoryItem = item
  }
}
