package permissions

/** The app's permission checks under the name that the settings view model imports. */
typealias LocationSettings = app.domain.LocationSettings
