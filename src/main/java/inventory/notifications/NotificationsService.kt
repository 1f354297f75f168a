package inventory.notifications

/** The notifications' service, which `DaoProvider` makes through the app's Retrofit; no file calls a member of it. */
interface NotificationsService
