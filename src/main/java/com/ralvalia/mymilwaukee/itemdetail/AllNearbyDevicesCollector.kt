/*
 * Given a device map, stores the entry for the model's item Mpbid as nearbyDevice, refreshes only
 * on a match, then calls onDeviceUpdate; without an item it does nothing.
 */
package com.ralvalia.mymilwaukee.itemdetail

import devices.Device
import itemutil.toMpbid
import onekey.data.primitive.Mpbid

class AllNearbyDevicesCollector(private val model: InventoryItemViewModel<*>) {
  operator fun invoke(state: Map<Mpbid?, Device?>) {
    val mpbid = model.inventoryItem?.toMpbid() ?: return
    model.nearbyDevice = state[mpbid]
    model.nearbyDevice?.let { model.refreshNearbyDeviceState() }
    model.onDeviceUpdate()
  }
}
