package finditem

/** The find-item screen's view model, under the name that its factory gives. */
typealias CameraFilter = FindItemViewModel
