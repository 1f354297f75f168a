/*
 * Wraps a MobileAccess under a result key that must be present and non-null in JSON.
 */
package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileAccessResponse(@Json(name = "result") val result: MobileAccess)
