/*
 * Declares the ways to turn bytes, a single byte, a sized number or an array into BinaryData.
 * ofString routes text through wrapBytes.
 */
package app.core

interface DataFactory
{
    fun wrapBytes(bytes:List<Byte>):BinaryData
    fun wrapList(list:List<Byte>):BinaryData
    fun ofByte(value:Byte):BinaryData
    fun ofNumber(size:Int, value:Number):BinaryData
    fun copyBytes(bytes:List<Byte>):BinaryData
    fun ofArray(bytes:ByteArray):BinaryData

    /** The text's bytes (UTF-8). */
    fun ofString(text:String):BinaryData = wrapBytes(text.encodeToByteArray().toList())
}
