/*
 * Converts ObjectAddress to and from JSON for Moshi, either as a plain Int or, where the @Hex
 * qualifier is present, as a hex string. Decoding always yields a ConcreteObjectAddress.
 */
package onekey.openlink.data.address

import onekey.data.moshi.Hex
import onekey.data.moshi.MoshiAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ObjectAddressMoshiAdapter : MoshiAdapter {

    @FromJson
    fun fromJson(value: Int): ObjectAddress = value.toObjectAddress()

    @Hex
    @FromJson
    fun fromJsonHex(hex: String): ObjectAddress = hex.hexToObjectAddress()

    @ToJson
    fun toJson(objectAddress: ObjectAddress) = objectAddress.value

    @ToJson
    fun toJsonHex(@Hex objectAddress: ObjectAddress) = objectAddress.toHexString()
}
