/*
 * Serves the items' notifications from the DAO: reads run in async on the given scope, which is an
 * IO scope by default, and hand back Deferred values, while writes are suspend calls. A DAO
 * exception in a read stays in its Deferred until it is awaited.
 */
package inventory.notifications

import app.core.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.time.Instant

/** The items' notifications over their table, whose rows `deleteNotification` deletes. */
class NotificationsImpl(
    val notificationDao: NotificationDao,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) : NotificationsRepository {
    override fun getNotifications(userId: Int) = coroutineScope.async {
        // The cast widens Success so the Deferred's type is the Result of a list.
        Result.Success(notificationDao.getNotificationsByUserItemId(userId)) as Result<List<InventoryItemNotification>>
    }

    override fun hasUnseenNotifications(userId: Int) = coroutineScope.async {
        // True when any row lacks seenOn; an empty list gives false.
        notificationDao.getNotificationsByUserItemId(userId).any { it.seenOn == null }
    }

    /** The rows are stored again with the time they were seen. */
    override suspend fun markAsSeen(seenIds: ArrayList<InventoryItemNotification>) {
        // One ISO-8601 UTC timestamp is shared by every row of the call.
        val now = Instant.now().toString()
        notificationDao.upsert(seenIds.map { it.copy(seenOn = now) })
    }

    override suspend fun dismissNotification(notificationId: Int) = deleteNotification(this, notificationId)

    override fun isNotificationDismissable(notificationId: Int) = coroutineScope.async {
        // A missing row or a flag that isn't true gives false.
        notificationDao.getNotificationById(notificationId)?.isDismissable == true
    }
}
