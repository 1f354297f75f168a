package app.core

import java.io.Serializable

/**
 * A byte sequence exposed with its numeric value, its length and its hex form.
 */
interface BinaryData:Serializable
{
    val bytes:List<Byte>
    val value:Long
    val size:Int
    val hexString:String

    /** The bytes as an array. */
    fun toBytes():ByteArray = bytes.toByteArray()
}
