/*
 * Lists the state the upload detail screen shows: title, image and change button.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads.detail

import app.viewmodel.BaseViewModel

interface UploadDetailViewState : BaseViewModel.ViewState {
    var title: String
    var imageUrl: String
    var showChangeButton: Boolean
}
