package profiles

/** The view that holds the keyboard focus. */
typealias FocusedView = android.view.View
