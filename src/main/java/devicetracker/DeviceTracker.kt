package devicetracker

/** The device's tracker that the repair order's start is handed. */
interface DeviceTracker
