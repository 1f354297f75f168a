package device.connection

/** A tool's GATT connection's state, as the phone's Bluetooth stack reports it (`BluetoothProfile`'s four states). */
enum class ConnectionState { DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING }
