/*
 * Holds a PDF report: its bytes, read as a list from pdfBuffer, and two URL strings; all three are
 * required.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferSignOffReportResponse(
    @Json(name = "pdfBuffer") val buffer: List<Byte>,
    @Json(name = "presignedUrl") val presignedUrl: String,
    @Json(name = "pdfUrl") val pdfUrl: String
)
