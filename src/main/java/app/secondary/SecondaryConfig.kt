package app.secondary

/** The secondary values of the app's configuration ([app.events.App.Config]), as `app.di.SecondaryConfigFactory` hands them on. */
data class SecondaryConfig(val first: String?, val second: String?, val third: String?)
