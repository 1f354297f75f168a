package finditem

import app.viewmodel.BaseViewModel

/** What the find-item screen shows: the tool's details, its signal, the chosen tone and the identify animation. */
interface FindItemViewState : BaseViewModel.ViewState {
    var animationShouldStart: Boolean
    var identifyToolVisible: Boolean
    var itemDescription: String?
    var imageUrl: String?
    var imageIdentifyToolAnimationVisible: Boolean
    var serialNumber: String?
    var secondarySerialNumberVisible: Boolean
    var secondarySerialNumber: String?
    var signalProgress: Float?
    var tone1Selected: Boolean
    var tone2Selected: Boolean
    var tone3Selected: Boolean
    var trackingTagPanelVisible: Boolean
    var playToneButtonVisibility: Boolean
    var stopToneButtonVisibility: Boolean
}
