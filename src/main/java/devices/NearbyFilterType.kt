package devices

/** Which of the devices nearby a list shows (`nearby.scan.NearbyDeviceFilter`). */
enum class NearbyFilterType { ALL_TOOLS, TICK, ACCESSORIES, ALL_DEVICES, NOT_CHECKED_OUT }
