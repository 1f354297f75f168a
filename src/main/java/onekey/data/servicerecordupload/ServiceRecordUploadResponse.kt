/*
 * Holds one upload's JSON reply: an id and resource URL that must be present, five optional
 * fields, and read-only aliases that return three of those fields unchanged.
 */
package onekey.data.servicerecordupload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id and resourceUrl are non-null, so only they can make decoding fail when absent.
 */
@JsonClass(generateAdapter = true)
data class ServiceRecordUploadResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "resourceUrl") val resourceUrl: String,
    @Json(name = "resourceTitle") val resourceTitle: String?,
    @Json(name = "resourceDocType") val resourceDocType: Int?,
    @Json(name = "serviceRecordId") val serviceRecordId: Long?,
    @Json(name = "createdOn") val createdOn: String?,
    @Json(name = "modifiedOn") val modifiedOn: String?
) {
    /** The fields under the names that the record's uploads read them by. */
    val uploadUrl: String get() = resourceUrl
    val uploadTitle: String? get() = resourceTitle
    val uploadDocType: Int? get() = resourceDocType
}
