package time

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import onekey.data.moshi.MoshiAdapter

/** A point in time as whole seconds since the epoch, as the API's JSON carries it. */
data class Seconds(val value: Long)

/** The same seconds under the name that event models use. */
typealias Timestamp = Seconds

/** Reads and writes [Seconds] as a JSON number. */
class SecondsMoshiAdapter : MoshiAdapter {
    @FromJson
    fun fromJson(value: Long) = Seconds(value)

    @ToJson
    fun toJson(seconds: Seconds) = seconds.value
}
