package settings

/** The app's granted permissions, under the name that the kit transfer's view model takes them by. */
typealias LocationSettings = app.domain.LocationSettings
