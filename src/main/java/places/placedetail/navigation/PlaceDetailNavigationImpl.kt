/*
 * Builds the navigation effects for the place detail screens; each effect does nothing until it is
 * invoked with a FragmentHost. The private action classes all follow one path: create the fragment
 * through the host's FragmentFactory, attach arguments under the new fragment's own BUNDLE_KEY
 * where there are any, and then add it to the host or show it as a dialog. The createTransfer and
 * renroRio effects instead take their fragment from the injected TransferCreator and
 * PlaceFragment.Factory. Property effects are built once per instance and reused, while function
 * members build a new effect on each call.
 */
package places.placedetail.navigation

import android.os.Parcelable
import androidx.fragment.app.Fragment
import torrodex.TorroDexFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailNavigation.PlaceDetailResults
import com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople.AssignedPeopleToPlaceFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.AuditInventoryFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching.AuditInventoryCoachingFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems.PlaceInventoryListFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching.TransferCoachingDialogFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment
import javax.inject.Inject
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import navigation.addFragment
import navigation.showDialogOnce
import onekey.places.edit.PlaceEditFragment
import onekey.places.edit.PlaceEditParams
import onekey.places.transfer.createtransfer.CreateTransferFragment
import renrorio.PlaceFragment
import renrorio.TransferFactory

// Creates the fragment through the host's FragmentFactory rather than its constructor.
private inline fun <reified F : Fragment> FragmentHost.instantiateFragment(): F {
    // F's own class loader is passed along with F's class name, and the cast to F depends on the
    // factory returning an instance of that class.
    val classLoader = F::class.java.classLoader
    return fragmentManager.fragmentFactory.instantiate(classLoader, F::class.java.name) as F
}

/**
 * One instance serves as both PlaceDetailNavigation and TransferFactory, with its two dependencies
 * supplied by PlaceDetailNavigationFactory.
 */
class PlaceDetailNavigationImpl @Inject constructor(
    private val transferCreator: CreateTransferFragment.TransferCreator,
    private val renroRioSource: PlaceFragment.Factory,
) : PlaceDetailNavigation, TransferFactory {

    /**
     * These four effects are created once, at construction, and the same objects are returned on
     * every read, so they carry no per-call data; transferCoaching holds only the constant
     * PlaceDetailResults.TransferCoaching.
     */
    override val assignedPeople: FragmentEffect = AssignedPeopleAction()
    override val auditInventory: FragmentEffect = AuditInventoryAction()
    override val auditInventoryCoaching: FragmentEffect = AuditInventoryCoachingAction()
    override val transferCoaching: AltFragmentEffect = TransferCoachingAction(PlaceDetailResults.TransferCoaching)

    /**
     * Each call returns a new effect that captures placeId, so no fragment exists until the effect
     * runs against a host.
     */
    override fun torroDex(placeId: Int): FragmentEffect = TorroDexAction(placeId)
    /**
     * The transfer fragment is built by the injected creator inside the lambda, so
     * transferCreator.create runs once per invocation and not when createTransfer is called.
     */
    override fun createTransfer(placeId: Int, autoRoute: Boolean): FragmentEffect = FragmentEffect {
        it.addFragment(transferCreator.create(placeId, autoRoute), true)
    }

    /**
     * This follows the same pattern as createTransfer, but the fragment comes from renroRioSource
     * with the canCreateTransfer flag.
     */
    override fun renroRio(placeId: Int, canCreateTransfer: Boolean): FragmentEffect = FragmentEffect {
        it.addFragment(renroRioSource.create(placeId, canCreateTransfer), true)
    }

    override fun itemsForPlace(placeId: Int): FragmentEffect = ItemsForPlaceAction(placeId)
    /**
     * Arguments map by position, so isDeleted fills PlaceEditAction's isInventory slot and
     * hasTransfer fills its scanEnabled slot.
     */
    override fun placeEditSelection(placeId: Long, isMobile: Boolean, isDeleted: Boolean, hasTransfer: Boolean): FragmentEffect =
        PlaceEditAction(placeId, isMobile, isDeleted, hasTransfer)

    override fun placeLocation(hasWho: Boolean): FragmentEffect = PlaceLocationAction(hasWho)
    override fun transferInventoryItemsList(placeId: Int): FragmentEffect = TransferInventoryItemsListAction(placeId)

    private class TorroDexAction(private val placeId: Int) : FragmentEffect {
        override fun invoke(it: FragmentHost) {
            val fragment = it.instantiateFragment<TorroDexFragment>()
            // The key comes from the new fragment itself, and the pair goes to withArguments before
            // addFragment runs.
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, placeId))
            it.addFragment(fragment, true)
        }
    }

    private class ItemsForPlaceAction(private val placeId: Int) : FragmentEffect {
        override fun invoke(it: FragmentHost) {
            val fragment = it.instantiateFragment<PlaceInventoryListFragment>()
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, placeId))
            it.addFragment(fragment, true)
        }
    }

    private class PlaceEditAction(private val placeId: Long,
                                  private val isMobile: Boolean,
                                  private val isInventory: Boolean,
                                  private val scanEnabled: Boolean
                                  ) : FragmentEffect
    {
        override fun invoke(it: FragmentHost) {
            // All four values travel as one PlaceEditParams object stored under a single bundle
            // key, in contrast to the single-value actions.
            val params = PlaceEditParams(placeId, isMobile, isInventory, scanEnabled)
            val fragment = it.instantiateFragment<PlaceEditFragment>()
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            it.addFragment(fragment, true)
        }
    }

    private class PlaceLocationAction(private val hasWho: Boolean) : FragmentEffect {
        override fun invoke(it: FragmentHost) {
            val fragment = it.instantiateFragment<PlaceLocationFragment>()
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, hasWho))
            it.addFragment(fragment, true)
        }
    }

    /**
     * The coaching value is used twice: it is stored in the dialog's arguments, and its string
     * form becomes part of the dialog tag.
     */
    private class TransferCoachingAction(private val coaching: Parcelable) : AltFragmentEffect {
        override fun invoke(it: FragmentHost) {
            val dialog = it.instantiateFragment<TransferCoachingDialogFragment>()
            dialog.withArguments(BundlePair(dialog.BUNDLE_KEY, coaching))
            // The tag is the dialog's class name followed by coaching's string form, so two
            // different coaching values give two different tags; android.R.id.content is handed to
            // showDialogOnce as the container id.
            it.showDialogOnce(TransferCoachingDialogFragment::class.java.name + coaching, dialog, android.R.id.content)
        }
    }

    /**
     * This fragment and the two audit fragments below are added without any arguments, so they are
     * created directly through the host factory and added.
     */
    private class AssignedPeopleAction : FragmentEffect {
        override fun invoke(it: FragmentHost) {
            it.addFragment(it.instantiateFragment<AssignedPeopleToPlaceFragment>(), true)
        }
    }

    private class AuditInventoryAction : FragmentEffect {
        override fun invoke(it: FragmentHost) {
            it.addFragment(it.instantiateFragment<AuditInventoryFragment>(), true)
        }
    }

    private class AuditInventoryCoachingAction : FragmentEffect {
        override fun invoke(it: FragmentHost) {
            it.addFragment(it.instantiateFragment<AuditInventoryCoachingFragment>(), true)
        }
    }

    /**
     * The placeId is bundled under the fragment's BUNDLE_KEY in the same way as
     * ItemsForPlaceAction, only for a different fragment class.
     */
    private class TransferInventoryItemsListAction(private val placeId: Int) : FragmentEffect {
        override fun invoke(it: FragmentHost) {
            val fragment = it.instantiateFragment<TransferInventoryItemsListFragment>()
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, placeId))
            it.addFragment(fragment, true)
        }
    }
}
