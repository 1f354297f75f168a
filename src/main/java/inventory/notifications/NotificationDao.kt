package inventory.notifications

import androidx.room.Dao
import androidx.room.Query
import app.database.DivisionWriter
import inventory.notifications.model.NotificationType

/**
 * Inserts and updates come from DivisionWriter; a query that matches no id changes nothing and
 * raises no error.
 */
@Dao
abstract class NotificationDao : DivisionWriter<InventoryItemNotification>() {

    // Query to delete all notifications
    @Query("DELETE FROM notifications")
    abstract suspend fun deleteAll()

    // Query to delete a notification by its ID
    @Query("DELETE FROM notifications WHERE ${NotificationColumns.ID} = :notificationId")
    abstract suspend fun deleteNotificationById(notificationId: Int)

    // Query to get the notifications of a user's item
    @Query("SELECT * FROM notifications WHERE ${NotificationColumns.USER_ITEM_ID} = :userItemId")
    abstract suspend fun getNotificationsByUserItemId(userItemId: Int): List<InventoryItemNotification>

    // Query to get a notification by its ID
    @Query("SELECT * FROM notifications WHERE ${NotificationColumns.ID} = :notificationId")
    abstract suspend fun getNotificationById(notificationId: Int): InventoryItemNotification?

    // Update the type of a notification
    @Query("UPDATE notifications SET ${NotificationColumns.NOTIFICATION_TYPE} = :notificationType WHERE ${NotificationColumns.ID} = :notificationId")
    abstract suspend fun updateNotification(notificationId: Int, notificationType: NotificationType)
}
