/*
 * Gives a CRC-16 value its own type over Int, and only this module can construct one.
 */
package app.core

@JvmInline
value  class Crc16 internal constructor(val value:Int)
{
    override fun toString() = "Crc16($value)"

}
