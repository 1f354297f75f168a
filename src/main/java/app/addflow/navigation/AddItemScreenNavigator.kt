package app.addflow.navigation

import app.division.DivisionListFragment
import app.manufacturer.SearchableManufacturerFragment
import app.nav.core.AltFragmentEffect
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.PopScreenStackAction
import app.places.search.PlaceListFragment
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import onekey.addflow.add.item.AddItemNavigation
import onekey.addflow.add.item.AddItemNavigation.AddItemResults
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.data.PurchaseInfo
import searchable.searchableListAction

/**
 * Stopgap for the add-item form's first-commit navigator, pending/app/addflow/navigation/AddItemNavigator.kt, which
 * waits for its scanner, tool-update, claim, barcode, category and nearby serial number screens (devices and other
 * parts, held by no file). It opens the build's manufacturer, person, place and division pickers as that navigator
 * does (its SearchableParams under the picker's key); the routes to the waiting screens open nothing.
 */
class AddItemScreenNavigator : AddItemNavigation {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = PopScreenStackAction()

    override val searchableManufacturerList = searchableListAction<SearchableManufacturerFragment>(AddItemResults.ManufacturerId)
    override val searchableDivisionList = searchableListAction<DivisionListFragment>(AddItemResults.DivisionId)
    override fun searchablePersonList() = searchableListAction<SearchablePersonListFragment>(AddItemResults.PersonId)
    override fun searchablePlaceList() = searchableListAction<PlaceListFragment>(AddItemResults.PlaceId)

    // The waiting screens' routes.
    override val searchableCategoryList = FragmentEffect { }
    override val scanBarcode = FragmentEffect { }
    override fun briveVex(params: ClaimOwnershipParams) = waiting
    override fun trackingOptions() = waiting
    override fun getPurchaseInformation(purchaseInfo: PurchaseInfo) = FragmentEffect { }
    override fun nearbySerialNumber(serialNumber: String) = waiting
    override fun serialNumberScanner(photoUri: String) = waiting

    private val waiting = object : AltFragmentEffect {
        override fun invoke(host: app.nav.core.FragmentHost) = Unit
    }
}
