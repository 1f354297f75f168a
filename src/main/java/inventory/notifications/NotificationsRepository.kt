/*
 * Declares per-user notification access. The list lookup, the unseen check and the dismissable
 * check return Deferred values to await, while marking as seen and dismissing suspend.
 */
package inventory.notifications

import app.core.Result
import kotlinx.coroutines.Deferred

interface NotificationsRepository {
    fun getNotifications(userId: Int): Deferred<Result<List<InventoryItemNotification>>>
    fun hasUnseenNotifications(userId: Int): Deferred<Boolean>
    suspend fun markAsSeen(seenIds: ArrayList<InventoryItemNotification>)
    suspend fun dismissNotification(notificationId: Int)
    fun isNotificationDismissable(notificationId: Int): Deferred<Boolean>
}
