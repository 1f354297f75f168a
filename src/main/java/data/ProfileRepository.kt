package data

/** The saved profiles' repository, under the name that app.events.AppComponent imports. */
typealias ProfileRepository = profiles2.ProfileRepository
