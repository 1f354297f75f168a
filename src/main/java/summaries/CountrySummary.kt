package summaries

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A country to pick, by its code and its name. */
@Parcelize
data class CountrySummary(val id: String, val name: String) : Parcelable
