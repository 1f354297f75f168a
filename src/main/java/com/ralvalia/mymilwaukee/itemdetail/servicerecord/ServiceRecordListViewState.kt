/*
 * Holds the three screen flags that the list view model sets: empty state, record list and add
 * button.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord

import app.viewmodel.BaseViewModel

interface ServiceRecordListViewState : BaseViewModel.ViewState {

    var showEmptyState: Boolean
    var showServiceRecordList: Boolean
    var showAddButton: Boolean
}
