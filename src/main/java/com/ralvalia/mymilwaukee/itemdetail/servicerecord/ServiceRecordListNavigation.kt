/*
 * Navigation contract for the service record list: it extends the inventory item navigation with
 * two effects that open a record's details or the add screen.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord

import com.ralvalia.mymilwaukee.itemdetail.InventoryItemNavigation
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import app.nav.core.FragmentEffect

interface ServiceRecordListNavigation : InventoryItemNavigation {

    fun serviceRecordDetails(serviceRecordId: Int, serviceRecordTypeName: String, params: InventoryItemViewModelParams): FragmentEffect

    fun addServiceRecord(params: InventoryItemViewModelParams): FragmentEffect
}
