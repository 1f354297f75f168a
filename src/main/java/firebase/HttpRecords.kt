package firebase

/**
 * Keeps a record of each HTTP message the app is given.
 */
interface HttpRecords {
    fun saveHttpRecord(message: String)
}
