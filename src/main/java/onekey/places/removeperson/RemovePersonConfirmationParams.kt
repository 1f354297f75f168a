package onekey.places.removeperson

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.places.data.RemovePersonConfirmationResult

/**
 * The removal confirmation's arguments, held by no file: three numbers and the key that it answers under, in the
 * order that the assigned people's navigator passes them and under the names that the person's places list's
 * navigator gives them. The assigned people send the count of the place's items that the person holds, the place
 * and the person ([itemCount], [placeId], [personId]).
 */
@Parcelize
data class RemovePersonConfirmationParams(
    val personName: Int,
    val buttonTextRes: Int,
    val buttonContentDescriptionRes: Int,
    val resultId: ResultKeyGroup<RemovePersonConfirmationResult>,
) : Parcelable {
    val itemCount: Int get() = personName
    val placeId: Int get() = buttonTextRes
    val personId: Long get() = buttonContentDescriptionRes.toLong()
}
