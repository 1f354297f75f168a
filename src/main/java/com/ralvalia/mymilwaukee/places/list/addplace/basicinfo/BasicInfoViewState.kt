/*
 * Declares the mutable fields the basic-info screen reads: string resource ids for its labels, the
 * submit and details flags, and the name and number text.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.basicinfo

import app.viewmodel.BaseViewModel

interface BasicInfoViewState : BaseViewModel.ViewState {
    var fragmentTitleId: Int?
    var placeNameTitleId: Int?
    var namePlaceHolderId: Int?
    var placeNumberTitleId: Int?
    var numberPlaceHolderId: Int?
    var submitEnabled: Boolean
    var detailsEnabled: Boolean
    var placeNameText: String?
    var placeNumberText: String?
}
