/*
 * Wraps a byte list as a number read in the order given, with the numeric value and hex text
 * computed on first read. Equality and hashing use the bytes alone.
 */
package app.core

import app.common.text.unsafeLazy
import units.toHex
import units.toNumber

class BigData internal constructor(override val bytes:List<Byte>): BinaryData
{

    override val value:Long by unsafeLazy { toNumber(bytes).toLong() }
    override val size:Int get() = bytes.size
    override val hexString:String by unsafeLazy { toHex(bytes) }

    /** The value with its top bit read as a magnitude, so eight bytes 0xFF give 2^64 - 1. */
    fun toUnsigned():ULong = value.toULong()

    override fun equals(other:Any?):Boolean
    {
        if (this === other)
        {
            return true
        }
        if (other !is BigData)
        {
            return false
        }
        // Compares bytes only, so a LittleData with the same bytes is never equal to this.
        return bytes == other.bytes
    }

    override fun hashCode():Int
    {
        return bytes.hashCode()
    }

    override fun toString():String
    {
        return "BigData(hexString='$hexString', bytes=$bytes, value=$value)"
    }

    object Factory
    {
        fun of(bytes:List<Byte>):BigData
        {
            // Copies the list, so later changes to a caller's mutable list do not alter this
            // value.
            return BigData(bytes.toList())
        }
    }

}
