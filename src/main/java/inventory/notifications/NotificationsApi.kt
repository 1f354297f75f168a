package inventory.notifications

/** The notifications' backend API, which `ApiProvider` makes through the app's Retrofit; no file calls a member of it. */
interface NotificationsApi
