/*
 * For each device map, returns early if the model has no item; otherwise sets nearbyDevice from
 * the item's Mpbid entry, refreshes only on a match, then calls onDeviceUpdate.
 */
package com.ralvalia.mymilwaukee.itemdetail

import devices.Device
import itemutil.toMpbid
import onekey.data.primitive.Mpbid

class KnownDevicesFlowCollector(
  private val model: InventoryItemViewModel<*>,
) {
  operator fun invoke(state: Map<Mpbid, Device>) {
    val mpbid = model.inventoryItem?.toMpbid() ?: return
    model.nearbyDevice = state[mpbid]
    model.nearbyDevice?.let { model.refreshNearbyDeviceState() }
    model.onDeviceUpdate()
  }
}
