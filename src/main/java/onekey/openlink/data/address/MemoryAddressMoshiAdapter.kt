package onekey.openlink.data.address

import Ai.parseHexInt
import onekey.data.moshi.Hex
import onekey.data.moshi.MoshiAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import xl.ConcreteMemoryAddress
import xl.MemoryAddress

/**
 * Moshi adapter for [MemoryAddress] type - marshalling Memory Address
 * as an int or as a hex value
 */
class MemoryAddressMoshiAdapter : MoshiAdapter {

    /**
     * Untagged addresses are read from a plain JSON number.
     */
    @FromJson
    fun fromJson(value: Int): MemoryAddress = ConcreteMemoryAddress(value)

    @Hex
    @FromJson
    fun fromJsonHex(hex: String): MemoryAddress = ConcreteMemoryAddress(hex.parseHexInt())

    @ToJson
    fun toJson(memoryAddress: MemoryAddress) = memoryAddress.value

    @ToJson
    fun toJsonHex(@Hex memoryAddress: MemoryAddress) = memoryAddress.toHexString()
}
