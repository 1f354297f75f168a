package device.connection

import ha.d_2

interface GattConnectionFactory<T> {
    /**
     * Builds the command set C bound to one characteristic; items accepts a list of any element
     * type.
     */
    fun <C : Any> create(target: d_2<C>, characteristicId: GattCharacteristicId, items: List<Any?>): C
}
