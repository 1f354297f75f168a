package app.config

/** Three values of the app's configuration ([app.events.App.Config]), as `app.di.ConfigValuesFactory` hands them on. */
data class ConfigValues(val first: String?, val second: String?, val third: String?)
