/*
 * Moshi adapter mapping Mpbid to and from its hex string, passing nulls through unchanged.
 */
package onekey.data.primitive

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import onekey.data.moshi.MoshiAdapter

class MpbidMoshiAdapter : MoshiAdapter {
    @FromJson
    fun fromJson(hexValue: String?) = hexValue?.let { Mpbid(it) }

    @ToJson
    fun toJson(mpbid: Mpbid?) = mpbid?.hexValue
}
