package inventory.notifications.model

/** The kind of an inventory notification; no job in the build tells them apart. */
enum class NotificationType
