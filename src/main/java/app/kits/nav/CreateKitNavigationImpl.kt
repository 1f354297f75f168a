/*
 * Supplies the effects the create-kit flow navigates with: starting ChangeItemsActivity for a
 * label id, showing the barcode scanner as a dialog, pushing a place search list, finishing the
 * activity and clearing the screen stack. The scanner fragment is created with BarcodeResult and
 * the place list with PlaceIdResult, so each carries its own result marker. scanBarcode and
 * searchPlaceId return one cached effect each, while finish and pop build a new effect per read.
 */
package app.kits.nav

import app.barcode.ScanBarcodeFragment
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import app.nav.core.showDialogOnce
import app.places.search.PlaceListFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.base.searchable.SearchableParams
import onekey.kits.create.CreateKitNavigation
import onekey.kits.create.CreateKitNavigation.CreateKitResults.BarcodeResult
import onekey.kits.create.CreateKitNavigation.CreateKitResults.PlaceIdResult

class CreateKitNavigationImpl(val resultProvider: ScanBarcodeFragment.Creator): CreateKitNavigation {
    override fun changeItems(appLabelId: Long) = ChangeItemsLauncher(appLabelId)

    /**
     * Built once per instance and returned by every scanBarcode read, so callers share one
     * effect object.
     */
    private val scanBarcodeAction: AltFragmentEffect = object : AltFragmentEffect {
        override fun invoke(fragmentHost: FragmentHost) {
            val fragment = resultProvider.create(BarcodeResult)
            // A new scanner fragment is made on every invoke; showDialogOnce gets the
            // ScanBarcodeFragment class name as its tag and android.R.id.content as the container.
            fragmentHost.showDialogOnce(ScanBarcodeFragment::class.java.name, fragment, android.R.id.content)
        }
    }

    override val scanBarcode: AltFragmentEffect get() = scanBarcodeAction

    class PlaceIdSearchAction: FragmentEffect {
        override fun invoke(fragmentHost: FragmentHost) = with(fragmentHost) {
            val params = SearchableParams(PlaceIdResult)
            val fragmentFactory = fragmentManager.fragmentFactory
            val classLoader = PlaceListFragment::class.java.classLoader
            // Building through the FragmentManager's FragmentFactory instead of a constructor
            // means any factory installed on that manager is used; the cast expects it to return a
            // PlaceListFragment.
            val fragment = fragmentFactory.instantiate(classLoader, PlaceListFragment::class.java.name) as PlaceListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            addFragment(fragment, true)
            // Unit makes the with block, and so invoke, return Unit instead of addFragment's
            // result.
            Unit
        }
    }
    /**
     * PlaceIdSearchAction has no fields, so one instance serves every searchPlaceId read.
     */
    private val placeIdAction = PlaceIdSearchAction()
    override val searchPlaceId: FragmentEffect get() = placeIdAction

    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
