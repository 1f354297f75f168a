/*
 * Concrete parameter holder passed to the audit barcode view model, storing each value as given.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode

import app.nav.core.DelegateResponse
import onekey.places.data.PlacesInventoryItem

class AuditBarcodeParams(
    override val placeId: Int?,
    override val alreadySeenItems: Set<Int>,
    override val delegateResponse: DelegateResponse<Set<PlacesInventoryItem>>
) : AuditBarcodeViewModelParams
