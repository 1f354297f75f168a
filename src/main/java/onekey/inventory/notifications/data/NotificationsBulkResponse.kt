package onekey.inventory.notifications.data

import inventory.notifications.model.NotificationType

/** The account's inventory notifications that changed since the time asked for. */
class NotificationsBulkResponse(val notifications: List<NotificationBulkResponse>?)

/** An inventory notification; one marked deleted was removed. */
class NotificationBulkResponse(
    val id: Int,
    val userId: String?,
    val message: String?,
    val heading: String?,
    val acknowledgedOn: String?,
    val seenOn: String?,
    val notificationType: NotificationType?,
    val isDismissable: Boolean?,
    val createdOn: String?,
    val userItemId: Int?,
    val deleted: Boolean?,
)
