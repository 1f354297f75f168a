package config

/** The remote configuration, under the name that app.events.AppComponent imports. */
typealias RemoteConfigRepository = remoteconfig.SessionRepository
