package app.session

/** The session's remote settings, under the name that the survey's factory imports. */
typealias SessionRepository = session.SessionRepository
