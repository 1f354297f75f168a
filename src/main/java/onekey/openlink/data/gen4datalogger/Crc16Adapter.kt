/*
 * Moshi adapter that maps Crc16 to a JSON number, or under @Hex to a 4-digit padded hex string. A
 * null passes through either way.
 */
package onekey.openlink.data.gen4datalogger

import Ai.parseHexInt
import J1.toHexPadded
import onekey.data.moshi.Hex
import onekey.data.moshi.MoshiAdapter
import app.core.Crc16
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class Crc16Adapter : MoshiAdapter {

    @FromJson
    fun fromJson(value: Int?): Crc16? = value?.let { Crc16(it and 0xffff) }

    @Hex
    @FromJson
    fun fromJsonHex(value: String?): Crc16? = value?.parseHexInt()?.let { Crc16(it and 0xffff) }

    @ToJson
    fun toJson(value: Crc16?): Int? = value?.value

    @ToJson
    fun toJsonHex(@Hex value: Crc16?): String? = value?.value?.toHexPadded(4)
}
