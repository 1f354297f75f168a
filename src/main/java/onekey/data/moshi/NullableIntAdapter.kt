package onekey.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class NullableIntAdapter : MoshiAdapter {
    @NullableInt
    @FromJson
    fun fromJson(maybeNegativeOne: String): Int? {
        // Text that is not an integer, such as "abc" or "12.5", also yields null, so after reading
        // it cannot be told apart from -1.
        val maybeInt = maybeNegativeOne.toIntOrNull()
        if (maybeInt == INT_NULL) {
            return null
        }
        return maybeInt
    }

    @NullableInt
    @FromJson
    fun fromJsonLong(maybeNegativeOne: String): Long? {
        val maybeLong = maybeNegativeOne.toLongOrNull()
        if (maybeLong == INT_NULL.toLong()) {
            return null
        }
        return maybeLong
    }

    @ToJson
    fun toJson(@NullableInt nullable: Int?): Int? {
        if (nullable == null) {
            return INT_NULL
        }
        return nullable
    }

    @ToJson
    fun toJson(@NullableInt nullable: Long?): Long? {
        if (nullable == null) {
            return INT_NULL.toLong()
        }
        return nullable
    }

    companion object {
        /**
         * Shared by both paths; the Long methods widen it to -1L.
         */
        const val INT_NULL = -1
    }
}
