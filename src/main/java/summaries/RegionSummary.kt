package summaries

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A region of a country to pick, by its code and its name. */
@Parcelize
data class RegionSummary(val id: String, val name: String) : Parcelable
