/*
 * Local store of DtwEventEntity rows per Mpbid: a DivisionWriter that also yields event flows and
 * a paging source.
 */
package lanrilin

import kotlinx.coroutines.flow.Flow
import onekey.data.primitive.Mpbid
import storage.DivisionWriter

abstract class DtwEventLocalSource : DivisionWriter<DtwEventEntity>() {

    abstract suspend fun syncEvents(mpbid: Mpbid): Flow<DtwEventEntity>

    abstract suspend fun loadEvents(mpbid: Mpbid): Flow<DtwEventEntity>

    abstract fun findEvent(mpbid: Mpbid): DtwEventPagingSource
}
