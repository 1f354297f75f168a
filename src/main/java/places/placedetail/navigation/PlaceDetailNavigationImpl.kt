package places.placedetail.navigation

import androidx.fragment.app.Fragment
import torrodex.TorroDexFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople.AssignedPeopleToPlaceFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.AuditInventoryFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems.PlaceInventoryListFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment
import javax.inject.Inject
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment
import onekey.places.transfer.createtransfer.CreateTransferFragment

// Creates the fragment through the host's FragmentFactory rather than its constructor.
private inline fun <reified F : Fragment> FragmentHost.instantiateFragment(): F {
    // The class loader and name both come from F, so casting the result back to F matches the
    // class the factory was asked to build.
    val classLoader = F::class.java.classLoader
    return fragmentManager.fragmentFactory.instantiate(classLoader, F::class.java.name) as F
}

/**
 * Parameterless effects are shared fields. Parameterised ones are built per call, so each call
 * carries its own arguments.
 *
 * The screens of the audit's coaching, the transfer coaching, the place's location and edit and the
 * transfer rework's "from" screen (renrorio.PlaceFragment) wait in pending/ (README): until they
 * compile, their routes open nothing (their actions were taken out; git history holds them).
 */
class PlaceDetailNavigationImpl @Inject constructor(
    private val transferCreator: CreateTransferFragment.TransferCreator,
) : PlaceDetailNavigation {

    override val assignedPeople: FragmentEffect = AssignedPeopleAction()
    override val auditInventory: FragmentEffect = AuditInventoryAction()
    override val auditInventoryCoaching: FragmentEffect = FragmentEffect { }
    override val transferCoaching: AltFragmentEffect = object : AltFragmentEffect {
        override fun invoke(navigator: FragmentHost) = Unit
    }

    override fun torroDex(placeId: Int): FragmentEffect = TorroDexAction(placeId)
    /**
     * These two screens come from injected creators rather than from the host's FragmentFactory.
     */
    override fun createTransfer(placeId: Int, autoRoute: Boolean): FragmentEffect = FragmentEffect {
        it.addFragment(transferCreator.create(placeId, autoRoute), true)
    }

    override fun renroRio(placeId: Int, canCreateTransfer: Boolean): FragmentEffect = FragmentEffect { }

    override fun itemsForPlace(placeId: Int): FragmentEffect = ItemsForPlaceAction(placeId)
    override fun placeEditSelection(placeId: Long, isMobile: Boolean, isDeleted: Boolean, hasTransfer: Boolean): FragmentEffect =
        FragmentEffect { }

    override fun placeLocation(hasWho: Boolean): FragmentEffect = FragmentEffect { }
    override fun transferInventoryItemsList(placeId: Int): FragmentEffect = TransferInventoryItemsListAction(placeId)

    private class TorroDexAction(private val placeId: Int) : FragmentEffect {
        override fun invoke(it: FragmentHost) {
            val fragment = it.instantiateFragment<TorroDexFragment>()
            // The key comes from the new fragment itself, and the pair goes to w4_2.A before
            // addFragment runs.
            w4_2.A(fragment, BundlePair(fragment.BUNDLE_KEY, placeId))
            it.addFragment(fragment, true)
        }
    }

    private class ItemsForPlaceAction(private val placeId: Int) : FragmentEffect {
        override fun invoke(it: FragmentHost) {
            val fragment = it.instantiateFragment<PlaceInventoryListFragment>()
            w4_2.A(fragment, BundlePair(fragment.BUNDLE_KEY, placeId))
            it.addFragment(fragment, true)
        }
    }

    private class AssignedPeopleAction : FragmentEffect {
        override fun invoke(it: FragmentHost) {
            // No arguments are passed, so the screen gets nothing from this call.
            it.addFragment(it.instantiateFragment<AssignedPeopleToPlaceFragment>(), true)
        }
    }

    private class AuditInventoryAction : FragmentEffect {
        override fun invoke(it: FragmentHost) {
            it.addFragment(it.instantiateFragment<AuditInventoryFragment>(), true)
        }
    }

    private class TransferInventoryItemsListAction(private val placeId: Int) : FragmentEffect {
        override fun invoke(it: FragmentHost) {
            val fragment = it.instantiateFragment<TransferInventoryItemsListFragment>()
            w4_2.A(fragment, BundlePair(fragment.BUNDLE_KEY, placeId))
            it.addFragment(fragment, true)
        }
    }
}
