package onekey.repos.mobilebulk

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import onekey.inventory.bulk.BulkUpdateRequest

/** The account's bulk sync: brings the app's local data up to date with the backend. */
interface MobileBulk {
    /** True once a download has stored its last page. */
    val loadingFlow: MutableStateFlow<Boolean>

    /** The message of the last failed download, null while none failed. */
    val errorFlow: MutableStateFlow<String?>

    val isRunning: Boolean

    /** Downloads everything again. */
    suspend fun resetData()

    /** Downloads what changed since the last download; the job completes when it is stored. */
    fun getBulkData(): Job

    /** The same download as [getBulkData]. */
    fun bulkRefreshJob(): Job = getBulkData()

    /** The permissions, then every part of the account's data. */
    fun refreshAllData(): Job

    fun postBulkUpdate(request: BulkUpdateRequest): Job

    /** Sends [request] and answers the backend's result; on success the local data is downloaded again. */
    fun applyToSimilarModels(request: BulkUpdateRequest): kotlinx.coroutines.Deferred<app.core.Result<Unit>>

    /** [getBulkData], under the name that the deep link's view model calls. */
    fun sync(): Job = getBulkData()

    /** [errorFlow], under the name that the kit list's `NewBulkErrorListener` reads. */
    fun errors(): Flow<String?> = errorFlow
}
