package app.itemdetails

import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.ItemDetail

/** Whether the item's record is restricted, so that its details are shown but not opened. */
@Suppress("UNUSED_PARAMETER")
fun ItemDetail.isRestricted(resources: ResourceProvider): Boolean = restricted
