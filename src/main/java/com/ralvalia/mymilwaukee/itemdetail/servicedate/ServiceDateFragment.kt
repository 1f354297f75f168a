package com.ralvalia.mymilwaukee.itemdetail.servicedate

import androidx.fragment.app.Fragment
import rolepermissions.RolePermissions

/**
 * Stands in for the first commit's pending/com/ralvalia/mymilwaukee/itemdetail/servicedate/ServiceDateFragment.kt, in
 * its shape (constructor, Factory; its factory puts the item id under "inventory_item_id_param"), until that file
 * comes in: `ServiceDateViewModel` (which `tangleViewModel` would take from the graph's view models) and its binding
 * are held by no file. The item's service date that the item detail's navigator
 * opens (attachmentsRoute, OpenFragmentAction); it shows nothing.
 */
class ServiceDateFragment(
    private val accountPermissions: RolePermissions
) : Fragment() {

    interface Factory {
        fun create(inventoryItemIdParam: Int): ServiceDateFragment
    }
}
