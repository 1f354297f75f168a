package app.transfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The items and the kits that a screen adds to a transfer. */
@Parcelize
data class ResultMap(val itemIds: List<Long>, val kitIds: Set<Long>) : Parcelable
