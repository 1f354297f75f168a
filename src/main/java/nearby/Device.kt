package nearby

/** A device seen nearby ([NearbyCache]), under the name that the found-item manager imports. */
typealias Device = device.Device
