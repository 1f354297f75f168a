package editkit

import app.viewmodel.BaseViewModel

/** What editing a kit shows: the kit's fields, its place and photo, and whether a transfer holds it. */
interface KitViewStateContract : BaseViewModel.ViewState {
    var kitNumber: String
    var kitName: String
    var notes: String?
    var placeName: String
    var transferDisclaimerVisible: Boolean
    var placeButtonClickable: Boolean
    var imageUrl: String?
    var imageVisible: Boolean
    var addImageVisible: Boolean
    var changeImageVisible: Boolean
}
