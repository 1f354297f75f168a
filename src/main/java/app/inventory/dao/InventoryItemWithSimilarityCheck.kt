/*
 * Room result row holding the InventoryItemDetails columns embedded flat, plus one integer column
 * named similarModelNumberCount.
 */
package app.inventory.dao

import androidx.room.Embedded

data class InventoryItemWithSimilarityCheck(
  @Embedded val inventoryItem: InventoryItemDetails,
  val similarModelNumberCount: Int
)
