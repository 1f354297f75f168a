package notifications

/** The inventory items' notifications, under the name that app.events.AppComponent imports. */
typealias NotificationRepository = inventory.notifications.NotificationsRepository
