/*
 * Supplies the navigation commands for the edit-kit screen. finish and pop return new Finish and
 * Pop objects on every read, while scanBarcode and openPlaceSearch return single instances created
 * with the navigator. Scanning builds a scanner fragment for the barcode result with the injected
 * factory and adds it over android.R.id.content. Place search builds a PlaceListFragment through
 * the host's fragment factory, attaches SearchableParams for the place id result and replaces the
 * current fragment.
 */
package app.navigation.edit

import androidx.fragment.app.FragmentFactory
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import fragmenthost.FragmentHosts
import brivenex.FragmentInstantiator
import navigation.Finish
import navigation.FinishCommand
import navigation.NavArg
import navigation.NavigationCommand
import navigation.Navigator
import navigation.NavigatorActions
import navigation.Pop
import navigation.ResultCommand
import onekey.base.searchable.SearchableParams
import onekey.kits.edit.EditKitNavigation
import app.places.search.PlaceListFragment
import scanner.BarcodeScannerFragment
import app.util4.BindingArgsFragment

class EditKitNavigator(
    val resultsProvider: BarcodeScannerFragment.Factory,
) : EditKitNavigation {
    /**
     * The argument is cast to Navigator, so any other type throws ClassCastException; the fragment
     * is added together with BarcodeScannerFragment's class name.
     */
    val scanBarcodeAction = ResultCommand { t ->
        t as Navigator
        val fragment = resultsProvider.create(EditKitNavigation.EditKitResults.BarcodeResult)
        NavigatorActions.addFragment(
            t,
            BarcodeScannerFragment::class.java.name,
            fragment,
            android.R.id.content,
        )
    }
    /**
     * OpenSearchAction has no fields, so this one instance serves every openPlaceSearch call.
     */
    val searchAction = OpenSearchAction()
    override val finish: FinishCommand
        get() = Finish()
    override val pop: NavigationCommand
        get() = Pop()
    override val scanBarcode: ResultCommand
        get() = scanBarcodeAction

    override fun openPlaceSearch(): NavigationCommand {
        return searchAction
    }

    class OpenSearchAction : NavigationCommand {
        override fun invoke(t: Any) {
            // Any argument that is not a Navigator throws ClassCastException here.
            t as Navigator

            val params = SearchableParams(EditKitNavigation.EditKitResults.PlaceIdResult)
            val fragmentClass = PlaceListFragment::class.java
            val fragmentFactory: FragmentFactory = FragmentHosts.fragmentFactory(t, "getFragmentFactory(...)")
            val classLoader = PlaceListFragment::class.java.classLoader
            // The cast throws ClassCastException if instantiate returns anything other than a
            // PlaceListFragment.
            val fragment: BindingArgsFragment = FragmentInstantiator.instantiate(
                fragmentClass,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)",
            ) as PlaceListFragment
            // Hands the search parameters to the fragment under its bundle key
            w4_2.A(fragment, NavArg(fragment.BUNDLE_KEY, params))
            NavigatorActions.replaceFragment(t, fragment, true)
        }
    }


}
