package app.device

/** A tool that the app knows of ([device.Device]), under the package that the location history imports. */
typealias Device = device.Device

/** The devices that the app sees by their id ([devices.DeviceSource]), under the name that the location history imports. */
typealias DeviceStore = devices.DeviceSource

/** The tool's text that analytics events name it by ([app.support.AppUtils.getTextField]), null before it has told it. */
fun Device.analyticsLabel(): String? = app.support.AppUtils.getTextField(this)
