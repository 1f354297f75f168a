package app.bluetooth3

/** What `BluetoothConnectionProvider` hands out, a new one on each `get()`; no file reads a member of it. */
class BluetoothComponent
