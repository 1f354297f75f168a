package nearbymodel

/** [devices.NearbyDevices], under the name that the TLS worker imports. */
typealias NearbyDevices = devices.NearbyDevices
