package transfer.signoff.model

import app.core.Result

/** The transfer sign-offs that wait for a person. */
interface TransferSignOffRepo {
    suspend fun getSignOffs(personId: Long, pendingOnly: Boolean): Result<List<Any>>

    /** The ids of the items that a transfer waiting for its sign-off holds. */
    suspend fun getPendingItemIds(): List<Long>
}
