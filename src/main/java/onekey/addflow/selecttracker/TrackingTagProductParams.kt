package onekey.addflow.selecttracker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the tracker's navigator hands to the tracking tag's product screen ([TrackingTagProductFragment]). */
@Parcelize
class TrackingTagProductParams : Parcelable
