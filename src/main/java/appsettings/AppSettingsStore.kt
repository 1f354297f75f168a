package appsettings

/** The view model's scope, under the name that the tracking tag's attachment imports. */
typealias AppSettingsStore = settings.AppSettingsStore
