/*
 * Navigation contract for service record details, adding to InventoryItemNavigation three effects
 * built from a ServiceRecordSummary: editing the record with item params, editing its note, and
 * opening its uploads.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.details

import com.ralvalia.mymilwaukee.itemdetail.InventoryItemNavigation
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary
import app.nav.core.FragmentEffect

interface ServiceRecordDetailsNavigation : InventoryItemNavigation {
  fun serviceRecordEdit(
    serviceRecordSummary: ServiceRecordSummary,
    params: InventoryItemViewModelParams,
  ): FragmentEffect

  fun serviceRecordEditNote(serviceRecordSummary: ServiceRecordSummary): FragmentEffect

  fun serviceRecordUploads(serviceRecordSummary: ServiceRecordSummary): FragmentEffect
}
