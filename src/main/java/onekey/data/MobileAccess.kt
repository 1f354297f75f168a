/*
 * Holds the single nullable metcoPassword value read from or written as JSON.
 */
package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileAccess(@Json(name = "metcoPassword") val  metcoPassword: String?)
