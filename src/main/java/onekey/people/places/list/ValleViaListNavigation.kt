/*
 * Declares the navigation effects of the person places list and the keys its results travel under.
 * Each method returns a FragmentEffect instead of navigating itself.
 */
package onekey.people.places.list

import kotlinx.parcelize.Parcelize
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.places.data.RemovePersonConfirmationResult

/**
 * Navigation effects of the person places list.
 */
interface ValleViaListNavigation : NavigationEffects {
    /**
     * Takes personId as Long, while removePersonConfirmation takes its ids as Int.
     */
    fun placesForPerson(
        personId: Long,
        selectionOnly: Boolean
    ): FragmentEffect

    /**
     * Displays the remove person confirmation.
     */
    fun removePersonConfirmation(
        personId: Int,
        placeId: Int,
        count: Int
    ): FragmentEffect

    fun navigateBack(): FragmentEffect

    /**
     * Each result key is a parcelable singleton with its own name. PlaceIdResult carries a Long.
     * RemovePersonResult carries a RemovePersonConfirmationResult.
     */
    sealed class ValleViaListResults<T : Any>(name: String) : ResultKeyGroup<T>(name) {
        @Parcelize
        object PlaceIdResult : ValleViaListResults<Long>("place id result")
        @Parcelize
        object RemovePersonResult : ValleViaListResults<RemovePersonConfirmationResult>("remove person confirmation result")
    }
}
