package profilestore

/** The legacy tools' saved profiles, under the names that the moded tools' legacy session takes them by. */
typealias ProfileRecord = profiles2.ProfileRecord

typealias ProfileRepository = profiles2.ProfileRepository

typealias ConnectionManager = profiles2.ConnectionManager
