package app.dao

import app.eltatia.events.EltaTiaEventsDao
import javax.inject.Provider

/** The hydraulic tools' events store, as the events repository's factory takes it. */
typealias DaoProvider = Provider<EltaTiaEventsDao>
