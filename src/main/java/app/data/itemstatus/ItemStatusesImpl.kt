/*
 * Adapts the suspending ItemStatusSource to the Deferred-based repository. Each call is started in
 * the supplied scope, and the Deferred is returned right away.
 */
package app.data.itemstatus

import coroutine.ToolCoroutineScope
import model.DivisionWithTotals
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import onekey.data.ItemStatus

class ItemStatusesImpl(
    private val itemStatuses: ItemStatusSource, private val scope: ToolCoroutineScope
) : ItemStatusRepository {

    /**
     * The source declares a non-null ItemStatus, so the nullable Deferred type only widens it; a
     * failure in the source shows up when the Deferred is awaited.
     */
    override fun getItemStatusById(id: Int): Deferred<ItemStatus?> = scope.async {
        itemStatuses.getItemStatusById(id)
    }

    override fun getAllItemStatuses(): Deferred<List<ItemStatus>> = scope.async {
        itemStatuses.getAllItemStatuses()
    }

    override fun getAllItemStatusesWithCount(): Deferred<List<DivisionWithTotals>> = scope.async {
        itemStatuses.getAllItemStatusesWithCount()
    }
}
