/*
 * Inputs the audit barcode view model needs: an optional place id, item ids already seen, and a
 * response channel.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode

import app.nav.core.DelegateResponse
import onekey.places.data.PlacesInventoryItem

interface AuditBarcodeViewModelParams {
    val placeId: Int?
    val alreadySeenItems: Set<Int>
    val delegateResponse: DelegateResponse<Set<PlacesInventoryItem>>
}
