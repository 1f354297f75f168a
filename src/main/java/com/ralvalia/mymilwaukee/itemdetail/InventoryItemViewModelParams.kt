package com.ralvalia.mymilwaukee.itemdetail

import device.Device

/** The item that an item screen shows, and what it may offer for it. */
interface InventoryItemViewModelParams {
    val inventoryItemId: Int

    fun shouldAllowConnect(): Boolean

    fun showFindItem(nearbyDevice: Device): Boolean
}
