package session

/** The remote configuration, under the name that the survey's view-model factory imports. */
typealias SessionRepository = remoteconfig.SessionRepository
