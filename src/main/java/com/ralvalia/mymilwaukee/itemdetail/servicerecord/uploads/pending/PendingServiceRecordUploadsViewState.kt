/*
 * Holds the flags and count that the view model recomputes from its pending-upload list size.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending

import app.viewmodel.BaseViewModel

interface PendingServiceRecordUploadsViewState : BaseViewModel.ViewState {

    var showEmptyState: Boolean
    var showUploadsList: Boolean
    var uploadsCount: Int
    var addButtonVisible: Boolean
}
