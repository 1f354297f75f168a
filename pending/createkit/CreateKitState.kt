package createkit

import app.viewmodel.BaseViewModel

/**
 * Read-only screen state. The text fields are non-null Strings and cannot be absent.
 */
internal interface CreateKitState : BaseViewModel.ViewState {
    val isSaveEnabled: Boolean
    val isLoading: Boolean
    val addImageVisible: Boolean
    val imageUrl: String
    val placeName: String

    val notes: String
    val kitName: String
    val description: String
}
