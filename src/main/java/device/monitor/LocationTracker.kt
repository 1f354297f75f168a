package device.monitor

/** The phone's location, as the item screens are handed it; no job in the build reads it. */
interface LocationTracker
