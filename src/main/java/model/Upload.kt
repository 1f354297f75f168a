package model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/** A file or photo uploaded to an item: where it is ([resourceUrl]), its title, and whether it may be changed. */
@Parcelize
data class Upload(
    val id: Long,
    val resourceUrl: String,
    val title: String?,
    val version: Int,
    val itemId: Int,
    val createdDate: Date?,
    val modifiedDate: Date?,
    val canChange: Boolean,
) : Parcelable
