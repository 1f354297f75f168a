/*
 * Parcelable arguments stored in the fragment bundle by ServiceRecordDetailsFragment_Factory_Impl;
 * only serviceRecordId is non-null.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.details

import android.os.Parcelable
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceRecordDetailsParams(
    val inventoryItemParams: InventoryItemViewModelParams?,
    val serviceRecordId: Int,
    val serviceRecordTypeName: String?,
) : Parcelable
