package itemdetail.widgets

/** The states that the item's widgets show. */
enum class EligibilityStatus { ELIGIBLE, NON_ELIGIBLE }

enum class WarrantyState { ACTIVE, EXPIRED, UNKNOWN }

enum class LastSeenStatus { LAST_SEEN, LAST_SEEN_WARNING }

enum class DeviceState { BLUETOOTH }
