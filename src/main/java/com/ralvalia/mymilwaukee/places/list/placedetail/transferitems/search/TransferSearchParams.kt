/*
 * Carries the opener's callback and the mutable selection set it hands to the search screen.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search

import app.nav.core.DelegateResponse

data class TransferSearchParams(
    val delegateResponse: DelegateResponse<Set<Long>>,
    val allSelectedItems: MutableSet<Long>,
)
