package device.connection

import kotlin.reflect.KClass

interface GattConnectionFactory<T> {
    /**
     * Builds the command set C bound to one characteristic; items accepts a list of any element
     * type.
     */
    fun <C : Any> create(target: KClass<C>, characteristicId: GattCharacteristicId, items: List<Any?>): C
}
