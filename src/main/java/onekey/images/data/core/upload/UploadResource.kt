package onekey.images.data.core.upload

import java.util.Date

/** An item's upload as the API answers with it; [deleted] marks one that was removed. */
data class UploadResource(
    val id: Long,
    val resourceUrl: String,
    val title: String?,
    val version: Int,
    val userItemId: Int,
    val createdDate: Date?,
    val modifiedDate: Date?,
    val canChange: Boolean?,
    val deleted: Boolean?,
)
