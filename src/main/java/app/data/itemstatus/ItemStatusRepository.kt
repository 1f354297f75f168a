/*
 * Declares asynchronous item status lookups that return Deferred values: one status by id, all
 * statuses, and per-division totals.
 */
package app.data.itemstatus

import model.DivisionWithTotals
import kotlinx.coroutines.Deferred
import onekey.data.ItemStatus

interface ItemStatusRepository {
    fun getItemStatusById(id: Int): Deferred<ItemStatus?>
    fun getAllItemStatuses(): Deferred<List<ItemStatus>>
    fun getAllItemStatusesWithCount(): Deferred<List<DivisionWithTotals>>
}
