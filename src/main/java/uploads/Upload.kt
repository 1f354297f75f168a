package uploads

import java.util.Date

/** A file that the user uploaded, as the app shows it. */
data class Upload(
    val id: Long,
    val name: String,
    val type: String?,
    val size: Long?,
    val orientation: Int,
    val public: Boolean,
    val createdAt: Date?,
    val updatedAt: Date?
)
