package inventory.notifications

/** The items' notifications over their table, whose rows `deleteNotification` deletes. */
class NotificationsImpl(val notificationDao: NotificationDao) : NotificationsRepository
