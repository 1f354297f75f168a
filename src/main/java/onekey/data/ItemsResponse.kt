package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A list that the backend answers under "items". */
@JsonClass(generateAdapter = true)
data class ItemsResponse<T>(
    @Json(name = "items") val items: List<T>,
)
