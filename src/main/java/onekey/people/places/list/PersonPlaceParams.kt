/*
 * Parcelable arguments for the person places list: the person, the key for returning a Long
 * result, and two mode flags.
 */
package onekey.people.places.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKey

@Parcelize
data class PersonPlaceParams(
    val resultKey: ResultKey<Long>,
    val personId: Long,
    val personName: String,
    val selectionOnly: Boolean,
    val fromPersonDetail: Boolean
) : Parcelable
