/*
 * Defines a view state contract that holds an upload count and three boolean visibility flags, all
 * of them mutable.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import app.viewmodel.BaseViewModel

interface ServiceRecordUploadsViewState : BaseViewModel.ViewState {
    var uploadsCount: Int
    var showEmptyState: Boolean
    var showUploadsList: Boolean
    var addButtonVisible: Boolean
}
