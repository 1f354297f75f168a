package app.time

/** A length of time, such as a tool sync's runtime ([Duration]), under the name that the sync engine uses. */
typealias TimeSpan = Duration
