package onekey.places.transfer.cart

import app.division.DivisionListFragment
import app.inventorylist.ItemDetailAction
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import onekey.base.searchable.SearchableParams
import onekey.places.transfer.confirmation.TransferConfirmationParams

/**
 * Where the transfer cart goes. No file holds a navigator for it: the division picker and an
 * item's detail open as the item detail and the transfer list open them; the place and person
 * pickers and a division's screen are held by no file and open nothing. The confirmation screen
 * (pending/places/transfer/confirmation) waits, so a made transfer goes back to the transfer list.
 */
class TransferCartNavigator : TransferCartNavigation {

    private val waiting = FragmentEffect { }

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override fun navigateToDivision(divisionId: Long) = waiting

    override fun getPlaceList() = waiting

    override fun getPersonList() = waiting

    override fun getSearchableDivisionList() = FragmentEffect { host ->
        // The DivisionId key tells the list which result it reports the chosen division under.
        val fragment = host.fragmentFactory.instantiate(
            DivisionListFragment::class.java.classLoader!!,
            DivisionListFragment::class.java.name
        ) as DivisionListFragment
        w4_2.A(fragment, BundlePair(fragment.BUNDLE_KEY, SearchableParams(TransferCartNavigation.TransferCartResults.DivisionId.result)))
        host.addFragment(fragment, true)
    }

    override fun itemDetail(itemId: Int) = ItemDetailAction(ItemDetailParams(itemId))

    override fun navigateToConfirmation(params: TransferConfirmationParams) = pop
}
