package onekey.images.data.core.upload

import java.util.Date

/** An uploaded file as the API answers with it; any field may be missing. */
data class UploadResponse(
    val id: Long?,
    val name: String?,
    val type: String?,
    val size: Long?,
    val orientation: Int?,
    val isPublic: Boolean?,
    val createdAt: Date?,
    val updatedAt: Date?
)
