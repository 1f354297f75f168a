package app.location

/** The app's permission checks under the name that the serial number scanner imports. */
typealias LocationSettings = app.domain.LocationSettings
