package location

/** [app.domain.LocationSettings] under the name that the feature toggles import. */
typealias LocationSettings = app.domain.LocationSettings
