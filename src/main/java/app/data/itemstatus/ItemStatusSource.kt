/*
 * Abstract backing source for item statuses. Its methods suspend instead of returning Deferred,
 * writing is inherited from DivisionWriter, and it adds a refresh hook.
 */
package app.data.itemstatus

import model.DivisionWithTotals
import dao.DivisionWriter
import onekey.data.ItemStatus

abstract class ItemStatusSource : DivisionWriter<ItemStatus>() {
    abstract suspend fun getItemStatusById(id: Int): ItemStatus

    abstract suspend fun getAllItemStatuses(): List<ItemStatus>

    abstract suspend fun getAllItemStatusesWithCount(): List<DivisionWithTotals>

    abstract suspend fun refresh()

}
