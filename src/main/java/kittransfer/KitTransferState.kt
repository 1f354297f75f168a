package kittransfer

import app.viewmodel.BaseViewModel

/** What a kit's transfer shows: the kit, where its items go, and whether they can be sent. */
interface KitTransferState : BaseViewModel.ViewState {
    var kitNumber: String
    var kitName: String
    var kitPlace: String
    var kitItemCount: String
    var placeText: String
    var personText: String
    var divisionText: String
    var statusText: String
    var transferButtonEnabled: Boolean
}

/** What the kit transfer runs each time that it resumes. */
typealias ResumeAction = () -> Unit
