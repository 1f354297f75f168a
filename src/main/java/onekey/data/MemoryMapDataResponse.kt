package onekey.data

import com.squareup.moshi.JsonClass

/**
 * One entry of a tool's memory map, as the API sends it.
 * Nothing in the app names its fields, so it holds the JSON value as read, in json, and is
 * written back the same.
 */
@JsonClass(generateAdapter = true)
data class MemoryMapDataResponse(val json: String)
