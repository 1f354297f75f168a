package onekey.data

import com.squareup.moshi.JsonClass

/**
 * The app that sends a batch of log events.
 * Nothing in the app names its fields, so it holds the JSON value as read, in json, and is
 * written back the same.
 */
@JsonClass(generateAdapter = true)
data class Client(val json: String)
