package nearby

/** The app's scan for devices nearby, under the name that app.events.AppComponent imports. */
typealias NearbyDevices = devices.NearbyDevices
