package sync

/** How loading one of the inventory's records ended: its [data], the backend's [message], or a failure. */
sealed class SyncResult<out T> {
    data class Success<T>(val data: T) : SyncResult<T>()
    data class Error(val message: String) : SyncResult<Nothing>()
    data object Failure : SyncResult<Nothing>()
}
