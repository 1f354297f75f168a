package onekey.base.vintage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Results that a screen answers with and that its opener doesn't act on. */
sealed class EmptyResults : Parcelable {
    /** The tracking options' answer, when the inventory list or the settings screen opens them. */
    @Parcelize
    data object DoNothingUnit : EmptyResults()
}
