package inventory.notifications.model

/** The kind of an inventory notification; no job in the build tells them apart yet. */
enum class NotificationType
