package onekey.data

import com.squareup.moshi.JsonClass

/**
 * What a log event carries beside its type.
 * Nothing in the app names its fields, so it holds the JSON value as read, in json, and is
 * written back the same.
 */
@JsonClass(generateAdapter = true)
data class LogEventPayload(val json: String)
