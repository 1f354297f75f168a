package controllers

/** The Bluetooth adapter's access (enable, disable, scan), under the name that app.events.AppComponent imports. */
typealias BluetoothController = app.bluetooth.BluetoothAccess

/** The screen marker `util.TransferKitItemsNavigator`, under the name that app.events.AppComponent imports. */
typealias TransferKitItemsNavigator = util.TransferKitItemsNavigator
