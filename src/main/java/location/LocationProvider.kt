package location

/** The phone's location, under the name that the place location's fragment takes (its factory hands a LocationTracker). */
typealias LocationProvider = device.monitor.LocationTracker
