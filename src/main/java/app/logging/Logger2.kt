package app.logging

/** The app's log under the name that the camera's callbacks import. */
typealias Logger2 = logging.Logger2
