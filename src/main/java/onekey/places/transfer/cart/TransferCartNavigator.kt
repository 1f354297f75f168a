package onekey.places.transfer.cart

import androidx.fragment.app.Fragment
import app.division.DivisionListFragment
import app.places.search.PlaceListFragment
import app.inventorylist.ItemDetailAction
import app.nav.core.BundleKeyProvider
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import onekey.base.searchable.SearchableParams
import onekey.base.ui.navigation.results.ResultKey
import onekey.places.transfer.cart.TransferCartNavigation.TransferCartResults
import onekey.places.transfer.confirmation.TransferConfirmationParams

/**
 * Where the transfer cart goes. No file holds a navigator for it: the place, person and division
 * pickers and an item's detail open as the item detail and the transfer list open them; a
 * division's screen is held by no file and opens nothing. The confirmation screen
 * (pending/places/transfer/confirmation) waits, so a made transfer goes back to the transfer list.
 */
class TransferCartNavigator : TransferCartNavigation {

    private val waiting = FragmentEffect { }

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override fun navigateToDivision(divisionId: Long) = waiting

    override fun getPlaceList() = picker<PlaceListFragment>(TransferCartResults.PlaceId.result)

    override fun getPersonList() = picker<SearchablePersonListFragment>(TransferCartResults.PersonId.result)

    override fun getSearchableDivisionList() = picker<DivisionListFragment>(TransferCartResults.DivisionId.result)

    /** The picker [F], which reports the chosen id under [resultKey]. */
    private inline fun <reified F> picker(resultKey: ResultKey<*>) where F : Fragment, F : BundleKeyProvider<SearchableParams> =
        FragmentEffect { host ->
            val fragment = host.fragmentFactory.instantiate(F::class.java.classLoader!!, F::class.java.name) as F
            // The pickers hand on a Long id; the cart reads a place's as an Int.
            @Suppress("UNCHECKED_CAST")
            w4_2.A(fragment, BundlePair(fragment.BUNDLE_KEY, SearchableParams(resultKey as ResultKey<Long>)))
            host.addFragment(fragment, true)
        }

    override fun itemDetail(itemId: Int) = ItemDetailAction(ItemDetailParams(itemId))

    override fun navigateToConfirmation(params: TransferConfirmationParams) = pop
}
