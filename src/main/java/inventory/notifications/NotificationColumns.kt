package inventory.notifications

/** The columns of the notifications table. */
object NotificationColumns {
    const val ID = "id"
    const val USER_ID = "UserId"
    const val MESSAGE = "Message"
    const val HEADING = "Heading"
    const val ACKNOWLEDGEMENT_DATE_TIME = "AcknowledgementDateTime"
    const val SEEN_ON = "SeenOn"
    const val NOTIFICATION_TYPE = "NotificationType"
    const val IS_DISMISSIBLE = "IsDismissible"
    const val CREATED_ON = "CreatedOn"
    const val USER_ITEM_ID = "UserItemId"
}

/** The user's inventory item that a notification's UserItemId points at. */
class UserInventoryEntity
