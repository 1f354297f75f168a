package sync

/** The database could not be opened. */
class DatabaseOpenException(message: String, cause: Throwable?) : RuntimeException(message, cause)
