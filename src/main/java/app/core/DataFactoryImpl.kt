/*
 * Builds BigData values from hex, bytes, a byte or a sized number. The companion holds the
 * builders, and the instance methods forward to them to satisfy DataFactory. wrapBytes and
 * wrapList keep the caller's list as given, while copyBytes and ofArray copy it first.
 */
package app.core

import units.parseHex
import values.toBigEndianBytes

class DataFactoryImpl:DataFactory
{
    companion object
    {
        fun fromHex(hex:String):BigData
        {
            return BigData(parseHex(hex))
        }

        fun fromBytes(bytes:List<Byte>):BigData
        {
            // Keeps the given list without copying, so a mutable list changed later changes this
            // value.
            return BigData(bytes)
        }

        fun fromByte(value:Byte):BigData
        {
            return BigData(listOf(value))
        }

        fun fromNumber(size:Int, value:Number):BigData
        {
            // The value is widened to Long before being laid into size bytes.
            val bytes = toBigEndianBytes(size, value.toLong())
            return BigData(bytes = bytes)
        }
    }

    /** The bytes as one value, kept as given (the companion's [Companion.fromBytes]). */
    fun fromBytes(bytes:List<Byte>):BigData = Companion.fromBytes(bytes)

    /** The one byte as a value (the companion's [Companion.fromByte]). */
    fun fromByte(value:Byte):BigData = Companion.fromByte(value)

    override fun wrapBytes(bytes:List<Byte>):BinaryData
    {
        return fromBytes(bytes)
    }

    override fun wrapList(list:List<Byte>):BinaryData
    {
        return fromBytes(list)
    }

    override fun ofByte(value:Byte):BinaryData
    {
        return fromByte(value)
    }

    override fun copyBytes(bytes:List<Byte>):BinaryData
    {
        // Copies first, unlike wrapBytes and wrapList.
        return BigData(bytes.toList())
    }

    override fun ofArray(bytes:ByteArray):BinaryData
    {
        return BigData(bytes.toList())
    }


    override fun ofNumber(size:Int, value:Number):BinaryData
    {
        return fromNumber(size, value)
    }
}
