package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search

import androidx.fragment.app.Fragment

/**
 * Placeholder for pending/com/ralvalia/mymilwaukee/places/list/placedetail/transferitems/search/TransferSearchItemsFragment.kt
 * (the transfer's item search); that file's view model, binding and barcode screen wait. The transfer list's navigator would open it (`transferSearchItems`, `TransferListSearchAction`), but no screen in
 * the build sends that effect, so nothing reaches it; it shows nothing.
 */
class TransferSearchItemsFragment : Fragment()
