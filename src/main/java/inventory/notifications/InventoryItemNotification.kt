/*
 * Maps one row of the notifications table. Its optional UserItemId column references
 * UserInventoryEntity, and deleting that inventory row sets the column to null instead of removing
 * the notification. Column names come from NotificationColumns constants, and the timestamps are
 * kept as strings.
 */
package inventory.notifications

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import inventory.notifications.model.NotificationType

@Entity(
    tableName = "notifications",
    foreignKeys = [
        ForeignKey(
            entity = UserInventoryEntity::class,
            parentColumns = ["UserItemId"],
            childColumns = ["UserItemId"],
            onDelete = ForeignKey.SET_NULL
        )
    ]
)
/**
 * Every column except id is nullable, which the SET_NULL action on userItemId requires.
 * acknowledgedOn declares SQL NULL as its schema default.
 */
data class InventoryItemNotification(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = NotificationColumns.USER_ID) val userId: String?,
    @ColumnInfo(name = NotificationColumns.MESSAGE) val message: String?,
    @ColumnInfo(name = NotificationColumns.HEADING) val heading: String?,
    @ColumnInfo(
        name = NotificationColumns.ACKNOWLEDGEMENT_DATE_TIME,
        defaultValue = "null"
    ) val acknowledgedOn: String?,
    @ColumnInfo(name = NotificationColumns.SEEN_ON) val seenOn: String?,
    @ColumnInfo(name = NotificationColumns.NOTIFICATION_TYPE) val notificationType: NotificationType?,
    @ColumnInfo(name = NotificationColumns.IS_DISMISSIBLE) val isDismissable: Boolean?,
    @ColumnInfo(name = NotificationColumns.CREATED_ON) val createdOn: String?,
    @ColumnInfo(name = NotificationColumns.USER_ITEM_ID) val userItemId: Int?
)
