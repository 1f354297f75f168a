package onekey.openlink.data.address

import delegates.unsafeLazy
import J1.toHexPadded
import d0.longToBytes
import app.core.BinaryData
import app.core.ByteArrayData
import xl.Address

/**
 * Represents an address of an object in the device memory
 */
abstract class ObjectAddress(override val value: Int) : Address, Comparable<Address> {

    /**
     * Four bytes built from the int value, computed on first use and then reused.
     */
    val bytes: BinaryData by unsafeLazy { ByteArrayData(longToBytes(4, value.toLong())) }
    /**
     * Eight hex digits, e.g. 0x1000 gives "00001000".
     */
    private val hexString by unsafeLazy { value.toHexPadded(8) }

    override fun toHexString() = hexString

    override fun compareTo(other: Address): Int {
        return value.compareTo(other.value)
    }

    override fun toString() = "ObjectAddress(0x${toHexString()})"

    /**
     * Equality and hash use only the value, so any two subclasses with the same value are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ObjectAddress) value == other.value else false
    }

    override fun hashCode(): Int = value

    /** An object's address as the tool's reads name it. */
    open class Concrete(value: Int) : ObjectAddress(value)

    class ConcreteObjectAddress(value: Int) : Concrete(value)

    /** The place of a device's object by its number (a data logger's header is object 0). */
    class Index(value: Int) : ObjectAddress(value)
}
