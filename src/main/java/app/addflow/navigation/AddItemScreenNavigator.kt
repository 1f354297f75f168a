package app.addflow.navigation

import app.division.DivisionListFragment
import app.manufacturer.SearchableManufacturerFragment
import app.nav.core.AltFragmentEffect
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.PopScreenStackAction
import app.nav.core.addFragment
import app.places.search.PlaceListFragment
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInfoParams
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationFragment
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import onekey.addflow.add.item.AddItemNavigation
import onekey.addflow.add.item.AddItemNavigation.AddItemResults
import onekey.data.PurchaseInfo
import searchable.searchableListAction

/**
 * Stopgap for the add-item form's first-commit navigator, pending/app/addflow/navigation/AddItemNavigator.kt, which
 * waits for its scanner, tool-update, claim, barcode, category and nearby serial number screens (devices and other
 * parts, held by no file). It opens the build's manufacturer, person, place and division pickers as that navigator
 * does (its SearchableParams under the picker's key), and the purchase information screen as it does; the routes to the
 * waiting screens open nothing.
 */
class AddItemScreenNavigator(val purchaseInfoFactory: PurchaseInformationFragment.Factory) : AddItemNavigation {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = PopScreenStackAction()

    override val searchableManufacturerList = searchableListAction<SearchableManufacturerFragment>(AddItemResults.ManufacturerId)
    override val searchableDivisionList = searchableListAction<DivisionListFragment>(AddItemResults.DivisionId)
    override fun searchablePersonList() = searchableListAction<SearchablePersonListFragment>(AddItemResults.PersonId)
    override fun searchablePlaceList() = searchableListAction<PlaceListFragment>(AddItemResults.PlaceId)

    override fun getPurchaseInformation(purchaseInfo: PurchaseInfo): FragmentEffect =
        object : FragmentEffect {
            override fun invoke(t: FragmentHost) {
                t.addFragment(
                    purchaseInfoFactory.create5(
                        PurchaseInfoParams(
                            purchaseInfo,
                            AddItemNavigation.AddItemResults.PurchaseInformationResult
                        )
                    ),
                    true
                )
            }
        }

    // The waiting screens' routes.
    override val searchableCategoryList = FragmentEffect { }
    override val scanBarcode = FragmentEffect { }
    override fun trackingOptions() = waiting
    override fun nearbySerialNumber(serialNumber: String) = waiting
    override fun serialNumberScanner(photoUri: String) = waiting

    private val waiting = object : AltFragmentEffect {
        override fun invoke(host: app.nav.core.FragmentHost) = Unit
    }
}
