package createkit

import app.viewmodel.BaseViewModel

/**
 * Read-only screen state. Notes and the image are absent until set.
 */
interface CreateKitState : BaseViewModel.ViewState {
    val addImageVisible: Boolean
    val imageVisible: Boolean
    val changeImageVisible: Boolean
    val imageUrl: String?
    val placeName: String

    val notes: String?
    val kitNumber: String
    val kitName: String
}
