/*
 * Carries the inventory item id to the item detail screen and answers its connect and find-item
 * checks.
 */
package com.ralvalia.mymilwaukee.itemdetail

import android.os.Parcelable
import device.Device
import kotlinx.parcelize.Parcelize
import modecontrol.ModeControlRules

@Parcelize
data class ItemDetailParams(override val inventoryItemId: Int) : InventoryItemViewModelParams, Parcelable {
    override fun shouldAllowConnect(): Boolean = true

    /**
     * Find-item visibility is decided entirely by ModeControlRules for the given device, while
     * connecting is always allowed.
     */
    override fun showFindItem(nearbyDevice: Device): Boolean = ModeControlRules.shouldShowFindItem(nearbyDevice)
}
