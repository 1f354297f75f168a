package events

/** The devices that the app sees, each with the [ToolDetails] that it tells of itself, as the nearby list reads them. */
typealias ToolDetailsSource = devices.DeviceSource
