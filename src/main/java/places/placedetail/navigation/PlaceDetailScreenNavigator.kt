package places.placedetail.navigation

import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment
import navigation.addFragment

/**
 * Stands in for PlaceDetailNavigationImpl (pending/, beside this file), which can't compile while
 * the other screens that it opens wait in pending/: the place's item list, edit, location, assigned
 * people, audit and its coaching, the kit list (TorroDexFragment), the transfer rework's screen
 * (CreateTransferFragment, which no file holds) and the transfer coaching. Until they come in, each
 * opens nothing; pop, finish and refresh are the interface's own. The transfer list opens as
 * PlaceDetailNavigationImpl opens it.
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
    override fun transferInventoryItemsList(selectedPlaceId: Int): FragmentEffect = FragmentEffect {
        val fragment = it.fragmentFactory.instantiate(
            TransferInventoryItemsListFragment::class.java.classLoader!!, TransferInventoryItemsListFragment::class.java.name,
        ) as TransferInventoryItemsListFragment
        w4_2.A(fragment, BundlePair(fragment.BUNDLE_KEY, selectedPlaceId))
        it.addFragment(fragment, true)
    }
}
