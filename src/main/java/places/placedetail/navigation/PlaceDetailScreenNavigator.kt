package places.placedetail.navigation

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailNavigation

/**
 * Stands in for PlaceDetailNavigationImpl (pending/, beside this file), which can't compile while
 * every screen that it opens waits in pending/: the place's item list, edit, location, assigned
 * people, audit and its coaching, the kit list (TorroDexFragment), the transfer screens and the
 * transfer coaching. Until they come in, each opens nothing; pop, finish and refresh are the
 * interface's own.
 */
class PlaceDetailScreenNavigator : PlaceDetailNavigation {

    private val waiting = FragmentEffect { }

    override val transferCoaching: AltFragmentEffect = object : AltFragmentEffect {
        override fun invoke(navigator: FragmentHost) = Unit
    }
    override val auditInventoryCoaching: FragmentEffect = waiting
    override val auditInventory: FragmentEffect = waiting
    override val assignedPeople: FragmentEffect = waiting

    override fun placeEditSelection(
        placeId: Long,
        deleteButtonVisible: Boolean,
        saveButtonVisible: Boolean,
        shouldFinishOnPlaceDeleted: Boolean,
    ): FragmentEffect = waiting

    override fun placeLocation(shouldAddGeofence: Boolean): FragmentEffect = waiting
    override fun itemsForPlace(placeFilterTypeValue: Int): FragmentEffect = waiting
    override fun torroDex(placeId: Int): FragmentEffect = waiting
    override fun createTransfer(selectedPlaceId: Int, transferItemsToEnabled: Boolean): FragmentEffect = waiting
    override fun renroRio(placeId: Int, transferFromEnabled: Boolean): FragmentEffect = waiting
    override fun transferInventoryItemsList(selectedPlaceId: Int): FragmentEffect = waiting
}
