package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search

import androidx.fragment.app.Fragment

/**
 * The transfer's item search. The transfer list's navigator would open it (`transferSearchItems`, `TransferListSearchAction`), but no screen in
 * the build sends that effect, so nothing reaches it; it shows nothing.
 */
class TransferSearchItemsFragment : Fragment()
