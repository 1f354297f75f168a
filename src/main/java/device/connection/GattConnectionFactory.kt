package device.connection

import ha.d_2

interface GattConnectionFactory<T : Any> {
    /**
     * Builds a CommandSource bound to one characteristic; items accepts a list of any element
     * type.
     */
    fun <C : Any> create(target: d_2<C>, characteristicId: T, items: List<Any?>): C
}
