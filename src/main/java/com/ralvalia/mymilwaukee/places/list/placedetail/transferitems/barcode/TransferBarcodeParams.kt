package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode

import app.nav.core.DelegateResponse

/** What the transfer's scan opens with: where the items picked go back, and the transfer's picked items so far. */
data class TransferBarcodeParams(
    val delegateResponse: DelegateResponse<Set<Long>>,
    val selectedIds: MutableSet<Long>,
)
