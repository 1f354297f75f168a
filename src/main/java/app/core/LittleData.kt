/*
 * Wraps a byte list read least significant byte first. The bytes are reversed before conversion,
 * while hexString keeps the stored order, and equality uses the bytes only.
 */
package app.core

import app.common.text.unsafeLazy
import units.toHex
import units.toNumber

/**
 * Keeps the list as given, with no copy made.
 */
class LittleData constructor(override val bytes:List<Byte>):BinaryData
{
    // Bytes 0x01 0x02 are converted as 0x02 0x01, so the last byte is the most significant.
    override val value:Long by unsafeLazy { toNumber(bytes.reversed()).toLong()}
    override val size:Int get() = bytes.size
    override val hexString:String by unsafeLazy { toHex(bytes) }

    override fun equals(other:Any?):Boolean
    {
        if (this === other)
        {
            return true
        }
        if (other !is LittleData)
        {
            return false
        }
        return bytes == other.bytes
    }

    override fun hashCode():Int
    {
        return bytes.hashCode()
    }

    override fun toString():String
    {
        return "LittleData(hexString='$hexString', bytes=$bytes, value=$value)"
    }

}
