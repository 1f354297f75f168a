/*
 * Contract for the torque events of one Mpbid: the sync summary is observed as LiveData, read once
 * or saved, and events are saved, read and deleted as flows, marked as uploaded by id, or paged,
 * with alerts sent alongside.
 */
package lanrilin

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import onekey.data.dtwevent.DtwAlertRequest
import onekey.data.dtwevent.DtwEventSyncSummary
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import pages.ProfilePages

interface DtwEventRepository {

    fun observeSummary(mpbid: Mpbid): LiveData<DtwEventSyncSummary>

    suspend fun isSynced(mpbid: Mpbid): Boolean

    suspend fun getSummary(mpbid: Mpbid): DtwEventSyncSummary

    suspend fun saveSummary(summary: DtwEventSyncSummary)

    /**
     * The Boolean result reports the outcome of saving the batch for the given product and code.
     */
    suspend fun saveEvents(
        productId: ProductId,
        code: Int,
        events: List<DtwEventEntity>,
    ): Boolean

    suspend fun sendAlert(
        mpbid: Mpbid,
        code: Int,
        dtwAlertRequest: DtwAlertRequest,
    ): Boolean

    suspend fun getEvents(mpbid: Mpbid): Flow<DtwEventEntity>

    suspend fun markUploaded(eventIds: ArrayList<Long>)

    /**
     * Pages are keyed by Int and hold ButtonStyle values.
     */
    fun pagedEvents(mpbid: Mpbid): ProfilePages<Int, ButtonStyle>

    suspend fun deleteEvents(mpbid: Mpbid): Flow<DtwEventEntity>
}
