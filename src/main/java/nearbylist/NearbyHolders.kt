package nearbylist

import toolitems.NearbyToolItem

/** A row of the list of tools nearby that shows a tool. */
interface NearbyDeviceHolder {
    fun bind(item: NearbyToolItem)
}

/** The row under the tools nearby, with the way back and the store's support message. */
interface NearbyActionHolder {
    fun bind()
}
