package inventory.notifications.model

/** The kind of an inventory notification; no job tells them apart. */
enum class NotificationType
