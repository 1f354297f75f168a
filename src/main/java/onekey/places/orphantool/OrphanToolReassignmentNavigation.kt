/*
 * Declares the picker effects for reassigning an orphan tool. It also declares the Long-typed
 * result keys through which each picker returns the chosen person or place id.
 */
package onekey.places.orphantool

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

interface OrphanToolReassignmentNavigation: NavigationEffects {

    abstract class OrphanToolReassignmentResults<T : Any>(name: String) : ResultKeyGroup<T>(name) {
        /**
         * The two keys carry the same type, so only their distinct names keep a person id apart
         * from a place id.
         */
        @Parcelize
        object PersonIdResult : OrphanToolReassignmentResults<Long>("person id result")

        @Parcelize
        object PlaceIdResult: OrphanToolReassignmentResults<Long>("place id result")
    }

    fun openPersonPicker(): FragmentEffect

    fun openPlacePicker(): FragmentEffect
}
