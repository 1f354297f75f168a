package onekey.places.transfer.cart

import app.division.DivisionListFragment
import app.places.search.PlaceListFragment
import app.inventorylist.ItemDetailAction
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.addFragment
import app.nav.core.NavigationEffect
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import onekey.places.transfer.cart.TransferCartNavigation.TransferCartResults
import onekey.places.transfer.confirmation.TransferConfirmationParams
import places.transfer.confirmation.TransferConfirmationFragment
import searchable.searchableListAction

/**
 * Where the transfer cart goes. No file holds a navigator for it: the place, person and division
 * pickers and an item's detail open as the item detail and the transfer list open them; a
 * division's screen is held by no file and opens nothing. A made transfer's confirmation takes the
 * cart's place, over the transfer list.
 */
class TransferCartNavigator(
    private val confirmation: TransferConfirmationFragment.TransferConfirmationFragmentFactory,
) : TransferCartNavigation {

    private val waiting = FragmentEffect { }

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override fun navigateToDivision(divisionId: Long) = waiting

    override fun getPlaceList() = searchableListAction<PlaceListFragment>(TransferCartResults.PlaceId.result)

    override fun getPersonList() = searchableListAction<SearchablePersonListFragment>(TransferCartResults.PersonId.result)

    override fun getSearchableDivisionList() = searchableListAction<DivisionListFragment>(TransferCartResults.DivisionId.result)

    override fun itemDetail(itemId: Int) = ItemDetailAction(ItemDetailParams(itemId))

    override fun navigateToConfirmation(params: TransferConfirmationParams) = FragmentEffect { host ->
        host.screenFragmentManager.popBackStack()
        host.addFragment(confirmation.create(params))
    }
}
