/*
 * Each get() call builds a new BluetoothComponent, and none is cached.
 */
package app.bluetooth3

import slider.InstanceFactory

object BluetoothConnectionProvider : InstanceFactory<BluetoothComponent> {
    override fun get(): BluetoothComponent = BluetoothComponent()
}
