package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search

import androidx.fragment.app.Fragment

/**
 * Placeholder for pending/com/ralvalia/mymilwaukee/places/list/placedetail/transferitems/search/TransferSearchItemsFragment.kt
 * (the transfer's item search), until that file comes in: its view model, binding and barcode screen wait. The
 * transfer list's navigator opens it (`TransferListSearchAction`) through the host's fragment factory; it shows nothing.
 */
class TransferSearchItemsFragment : Fragment()
