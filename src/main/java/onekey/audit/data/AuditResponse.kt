package onekey.audit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * pdfBuffer is a JSON array of numbers, one per byte.
 */
@JsonClass(generateAdapter = true)
data class AuditResponse(
    @Json(name = "pdfBuffer") val buffer: List<Byte>
) {
    /** [buffer], under its JSON name, as the place audit's summary reads it. */
    val pdfBuffer: List<Byte> get() = buffer
}
