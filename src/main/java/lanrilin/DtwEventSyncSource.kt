/*
 * Storage for per-Mpbid sync summaries: a DivisionWriter for writes, read as a SyncSummaryStream
 * or one suspended fetch.
 */
package lanrilin

import onekey.data.dtwevent.DtwEventSyncSummary
import onekey.data.primitive.Mpbid
import storage.DivisionWriter
import streams.SyncSummaryStream

abstract class DtwEventSyncSource : DivisionWriter<DtwEventSyncSummary>() {
    abstract fun observeSyncSummary(mpbid: Mpbid): SyncSummaryStream

    abstract suspend fun getSyncSummary(mpbid: Mpbid): DtwEventSyncSummary
}
