/*
 * Parcelable screen arguments holding the starting person and place ids and the key for returning
 * the chosen id pair.
 */
package onekey.places.orphantool

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKey

@Parcelize
data class OrphanToolReassignmentParams(
    val originalPersonId: Long,
    val originalPlaceId: Long,
    val resultKey: ResultKey<Pair<Long, Long>>
) : Parcelable
