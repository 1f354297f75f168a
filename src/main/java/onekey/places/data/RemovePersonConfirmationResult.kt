package onekey.places.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the confirmation of removing a person from a place hands back: the removal, with or without a person added in their place. */
sealed class RemovePersonConfirmationResult : Parcelable {
    @Parcelize
    data class Success(val placeId: Int, val personId: Long) : RemovePersonConfirmationResult()

    @Parcelize
    data class SuccessWithAdd(val placeId: Int, val personId: Long, val addPersonId: Long) : RemovePersonConfirmationResult()
}
