/*
 * Copies each backend item status's id and name into an ItemStatus, in order.
 */
package onekey.data.conversion

import onekey.data.ItemStatus
import onekey.data.ItemStatusResponse

object ItemStatusConversion {
    fun toItemStatusList(statuses: List<ItemStatusResponse>): List<ItemStatus> = statuses.map { ItemStatus(it.id, it.name) }
}
