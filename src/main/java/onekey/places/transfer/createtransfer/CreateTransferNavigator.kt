/*
 * Turns the new-transfer screen's navigation requests into effects. Pop clears the screen stack,
 * and finish ends the activity. The three pickers open as searchable lists that answer under the
 * cart keys that CreateTransferFragment collects. addItems adds the items screen with empty
 * params. Each getter builds a new effect every time it is read.
 */
package onekey.places.transfer.createtransfer

import app.division.DivisionListFragment
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.places.search.PlaceListFragment
import app.transfer.create.CreateTransferNavigation
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import onekey.places.transfer.cart.TransferCartNavigation.TransferCartResults
import onekey.places.transfer.additemstotransfer.AddItemsToTransferFragment
import onekey.places.transfer.additemstotransfer.AddItemsToTransferParams
import searchable.searchableListAction

/** Where the new transfer goes: the transfer cart's place, person and division pickers, and its items' screen. */
class CreateTransferNavigator(private val addItemsFactory: AddItemsToTransferFragment.Factory) : CreateTransferNavigation {
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override val finish: NavigationEffect get() = FinishActivityEffect()

    /**
     * These keys must match the ones CreateTransferFragment collects. Otherwise a pick would never
     * reach the view model.
     */
    override fun placeSelection() = searchableListAction<PlaceListFragment>(TransferCartResults.PlaceId.result)

    override fun personSelection() = searchableListAction<SearchablePersonListFragment>(TransferCartResults.PersonId.result)

    override val searchableDivisionList get() = searchableListAction<DivisionListFragment>(TransferCartResults.DivisionId.result)

    /**
     * The params carry no fields, so the items screen starts with nothing gathered from this
     * screen.
     */
    override val addItems get() = FragmentEffect { it.addFragment(addItemsFactory.createFragment(AddItemsToTransferParams()), true) }
}
