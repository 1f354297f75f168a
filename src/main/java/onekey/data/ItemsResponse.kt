package onekey.data

import com.squareup.moshi.Json

/** A list that the backend answers under "items". */
data class ItemsResponse<T>(
    @Json(name = "items") val items: List<T>,
)
