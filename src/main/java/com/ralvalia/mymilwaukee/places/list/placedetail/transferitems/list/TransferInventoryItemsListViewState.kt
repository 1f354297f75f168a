/*
 * Declares the state the transfer items list screen reads. The query string is its only writable
 * member. The empty-state text and image are Int values, and the rest are visibility flags and
 * counts.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import app.viewmodel.BaseViewModel

interface TransferInventoryItemsListViewState : BaseViewModel.ViewState {
    var queryString: String
    val emptyStateTitle: Int
    val emptyStateMessage: Int
    val emptyStateImage: Int
    val emptyStateButtonText: Int
    val emptyStateShowAddButton: Boolean
    val showEmptyState: Boolean
    val filterButtonVisible: Boolean
    val filterCountVisible: Boolean
    val filterCount: Int
    val totalItems: Int
    val cartCount: Int
    val maintenanceMessageVisible: Boolean
    val showEnableTrackingBanner: Boolean
    val useDeselectText: Boolean
}
