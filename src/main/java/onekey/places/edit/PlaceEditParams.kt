package onekey.places.edit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The place edit screen's arguments, held by no file: the place and three flags, in the order and under the names
 * that its callers pass them (the place detail's navigator and `PlaceEditScreen` by position,
 * `app.vallevia.PlaceEditAction` by name).
 */
@Parcelize
data class PlaceEditParams(
    val placeId: Long,
    val readOnly: Boolean,
    val isEditable: Boolean,
    val isOrderIdScanRequired: Boolean,
) : Parcelable {
    /** The fourth flag, under the name that the edit's view model reads it by: it shows the delete button. */
    val isNewPlace: Boolean get() = isOrderIdScanRequired
}
