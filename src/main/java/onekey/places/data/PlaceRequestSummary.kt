package onekey.places.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A place request that the place screens hand on when they open the add-place flow. That flow
 * (PlaceViewModel's twenty fields, pending/) waits, so the summary carries nothing yet.
 */
@Parcelize
class PlaceRequestSummary : Parcelable
