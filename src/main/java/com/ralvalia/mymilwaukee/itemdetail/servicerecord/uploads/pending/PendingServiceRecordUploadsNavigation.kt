/*
 * Adds to item navigation the effect that opens the details screen for one pending upload.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending

import app.nav.core.FragmentEffect
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemNavigation

interface PendingServiceRecordUploadsNavigation : InventoryItemNavigation {

    val serviceRecordUploadDetails: FragmentEffect
}
