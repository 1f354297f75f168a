package com.ralvalia.mymilwaukee.itemdetail.servicedate

import androidx.fragment.app.Fragment

/**
 * Stands in for the first commit's pending/com/ralvalia/mymilwaukee/itemdetail/servicedate/ServiceDateFragment.kt
 * (its view model comes through Tangle's generated modules, which no build step makes): the item's service
 * date that the item detail's navigator opens (attachmentsRoute, OpenFragmentAction); it shows nothing.
 */
class ServiceDateFragment(val inventoryItemIdParam: Int) : Fragment() {
    fun interface Factory {
        fun create(inventoryItemIdParam: Int): ServiceDateFragment
    }
}
