/*
 * Stores HTTP messages as records. saveHttpRecord returns at once, and a coroutine launched on the
 * injected scope builds an HttpRecord from the message and date provider and inserts it into the
 * repository.
 */
package quavevik

import com.ralvalia.onekey.core.util.resources.ExternalStorageAccess
import firebase.HttpRecords
import kotlinx.coroutines.launch
import onekey.data.HttpRecord
import records.HttpRecordRepository
import scopes.ToolCoroutineScope
import time.DateProvider

class QuaveVikImpl(
    val externalStorage: ExternalStorageAccess,
    val recordRepository: HttpRecordRepository,
    val ioScope: ToolCoroutineScope,
    val dateProvider: DateProvider,
) : HttpRecords {

    override fun saveHttpRecord(message: String) {
        ioScope.launch {
            val record = HttpRecord(message, dateProvider)
            recordRepository.insert(record)
        }
    }
}
