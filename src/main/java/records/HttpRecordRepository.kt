package records

import onekey.data.HttpRecord

/**
 * Holds the HTTP records in the order they were inserted.
 */
class HttpRecordRepository {
    private val records = mutableListOf<HttpRecord>()

    fun insert(record: HttpRecord) {
        synchronized(records) { records += record }
    }
}
