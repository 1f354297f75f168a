package device.connection

/** A tool's GATT link, which makes its command sets, under the name that the peer-to-peer session takes it by. */
typealias ToolConnection = app.bluetooth3.BluetoothConnection
