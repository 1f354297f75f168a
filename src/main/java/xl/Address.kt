package xl

import app.util.convert.toHexPadded

/** A location in a connected tool's memory, by its number. */
interface Address {
    val value: Int

    fun toHexString(): String
}

/** An address in the tool's memory map, as the memory address adapter reads and writes it. */
interface MemoryAddress : Address

data class ConcreteMemoryAddress(override val value: Int) : MemoryAddress {
    override fun toHexString() = value.toHexPadded(8)
}
