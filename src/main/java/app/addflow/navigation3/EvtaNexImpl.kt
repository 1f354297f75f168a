/*
 * Supplies the add flow's navigation targets as effects that a FragmentHost runs later. The search
 * effects and the barcode effect are built once per instance, so every read of those properties
 * returns the same object. Finish and pop build a new effect on each read. Effects that need an
 * injected factory either keep a reference to this instance and read the internal factory when
 * invoked, or capture it in a closure as the purchase-info effect does. Most screen effects pass
 * an EvtaNex.ResultsKey along with the screen they open.
 */
package app.addflow.navigation3

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.category.CategorySearchFragment
import app.division.DivisionListFragment
import onekey.addflow.editUniqueInfo.EditUniqueInfoScreen as EvnoRelScreen
import app.kits.KitFragment
import app.manufacturer.SearchableManufacturerFragment
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import app.nav.core.NavigationEffect
import navigation.addFragment
import app.nav.intent.toIntentWrapper
import app.places.search.PlaceListFragment
import app.support.packageUri
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInfoParams
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationFragment
import onekey.addflow.velreTra.EvtaNex
import onekey.addflow.barcode.BarcodeFragment
import onekey.addflow.editUniqueInfo.EditUniqueInfoParams
import onekey.base.searchable.SearchableParams
import onekey.data.PurchaseInfo
import serialnumber.scanner.ScannerFragment

/**
 * The four factories are internal so the action classes in this package can read them. Context is
 * not stored; it is used once, at construction, to build the settings intent.
 */
class EvtaNexImpl(
    internal val purchaseInfoNavigator: PurchaseInformationFragment.Factory,
    internal val kitNavigator: KitFragment.Factory,
    internal val creator: EvnoRelScreen.Factory,
    internal val serialScannerFactory: ScannerFragment.ScannerFragmentFactory,
    context: Context,
) : EvtaNex {

    /**
     * Built once per EvtaNexImpl. None of these classes has fields, so one instance serves every
     * invoke.
     */
    private val manufacturerSearchAction = ManufacturerSearchAction()
    private val categorySearchAction = CategorySearchAction()
    private val divisionSearchAction = DivisionSearchAction()
    private val personSearchAction = PersonSearchAction()
    private val placeSearchAction = PlaceSearchAction()
    private val barcodeAction = BarcodeAction()
    /**
     * Built at construction as an app-details settings intent for the URI that packageUri returns
     * for the given context.
     */
    private val appSettingsAction = toIntentWrapper(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context)))

    /**
     * Hands out the cached instance, so repeated reads return one object.
     */
    override val searchableManufacturerList: FragmentEffect
        get() = manufacturerSearchAction

    override val searchableCategoryList: FragmentEffect
        get() = categorySearchAction

    override val searchableDivisionList: FragmentEffect
        get() = divisionSearchAction

    override val searchablePersonList: FragmentEffect
        get() = personSearchAction

    override val searchableKitList: FragmentEffect
        get() = placeSearchAction

    override val appSettings: NavigationEffect
        get() = appSettingsAction

    override val itemResults: FragmentEffect
        get() = barcodeAction

    /**
     * A new FinishActivityEffect on each read, unlike the cached search effects.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    /**
     * Also built fresh on each read.
     */
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * Passes this rather than the creator, so the creator factory is read from the instance only
     * when the effect runs.
     */
    override fun navigateToEditUniqueInfo(page: EditUniqueInfoParams): EditUniqueInfoAction {
        return EditUniqueInfoAction(this, page)
    }

    /**
     * Each call builds a new anonymous effect that captures purchaseInfo. It pushes the
     * purchase-information screen onto the back stack, keyed by PurchaseInfoResult.
     */
    override fun navigateToPurchaseInfo(purchaseInfo: PurchaseInfo): FragmentEffect {
        return object : FragmentEffect {

            override fun invoke(fragmentHost: FragmentHost) {
                fragmentHost.addFragment(
                    purchaseInfoNavigator.create(PurchaseInfoParams(purchaseInfo, EvtaNex.ResultsKey.PurchaseInfoResult)),
                    addToBackStack = true
                )
            }
        }
    }

    /**
     * photoUri is kept as given and reaches the serial scanner factory only when the effect runs.
     */
    override fun openBarcodeScanner(photoUri: String): PhotoAction {
        return PhotoAction(this, photoUri)
    }

    /**
     * Needs no factory from this instance, so the detail effect carries only the id.
     */
    override fun navigateToItemDetail(itemId: Long): KitDetailAction {
        return KitDetailAction(itemId)
    }

    /**
     * A null manufacturerID stays null all the way to the kit factory; KitResultAction does the
     * Int conversion.
     */
    override fun navigateToManufacturer(manufacturerID: Long?): KitResultAction {
        return KitResultAction(this, manufacturerID)
    }

    /**
     * Each search action builds its fragment the same way: the fragment manager's factory, then
     * withArguments with the fragment's BUNDLE_KEY, then a back-stack push.
     */
    private class ManufacturerSearchAction : FragmentEffect {
        /**
         * classLoader!! throws if SearchableManufacturerFragment's class loader is null. The cast
         * throws if the factory returns a fragment of another type.
         */
        override fun invoke(fragmentHost: FragmentHost) {
            // The params carry only the result key, here ManufacturerId.
            val params = SearchableParams(EvtaNex.ResultsKey.ManufacturerId)
            val classLoader = SearchableManufacturerFragment::class.java.classLoader
            val fragment = fragmentHost.fragmentManager.fragmentFactory
                .instantiate(classLoader!!, SearchableManufacturerFragment::class.java.name) as SearchableManufacturerFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            fragmentHost.addFragment(fragment, addToBackStack = true)
        }
    }

    /**
     * Same steps as the manufacturer search, keyed by CategoryId.
     */
    private class CategorySearchAction : FragmentEffect {
        override fun invoke(fragmentHost: FragmentHost) {
            val params = SearchableParams(EvtaNex.ResultsKey.CategoryId)
            val classLoader = CategorySearchFragment::class.java.classLoader
            val fragment = fragmentHost.fragmentManager.fragmentFactory
                .instantiate(classLoader!!, CategorySearchFragment::class.java.name) as CategorySearchFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            fragmentHost.addFragment(fragment, addToBackStack = true)
        }
    }

    /**
     * Same steps, keyed by DivisionId.
     */
    private class DivisionSearchAction : FragmentEffect {
        override fun invoke(fragmentHost: FragmentHost) {
            val params = SearchableParams(EvtaNex.ResultsKey.DivisionId)
            val classLoader = DivisionListFragment::class.java.classLoader
            val fragment = fragmentHost.fragmentManager.fragmentFactory
                .instantiate(classLoader!!, DivisionListFragment::class.java.name) as DivisionListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            fragmentHost.addFragment(fragment, addToBackStack = true)
        }
    }

    /**
     * Same steps, keyed by PersonId.
     */
    private class PersonSearchAction : FragmentEffect {
        override fun invoke(fragmentHost: FragmentHost) {
            val params = SearchableParams(EvtaNex.ResultsKey.PersonId)
            val classLoader = SearchablePersonListFragment::class.java.classLoader
            val fragment = fragmentHost.fragmentManager.fragmentFactory
                .instantiate(classLoader!!, SearchablePersonListFragment::class.java.name) as SearchablePersonListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            fragmentHost.addFragment(fragment, addToBackStack = true)
        }
    }

    /**
     * Same steps, keyed by PlaceId; this is the effect that searchableKitList returns.
     */
    private class PlaceSearchAction : FragmentEffect {
        override fun invoke(fragmentHost: FragmentHost) {
            val params = SearchableParams(EvtaNex.ResultsKey.PlaceId)
            val classLoader = PlaceListFragment::class.java.classLoader
            val fragment = fragmentHost.fragmentManager.fragmentFactory
                .instantiate(classLoader!!, PlaceListFragment::class.java.name) as PlaceListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            fragmentHost.addFragment(fragment, addToBackStack = true)
        }
    }

    /**
     * Follows the search steps but passes the ResultsKey.Barcode value itself under BUNDLE_KEY,
     * without wrapping it in SearchableParams.
     */
    private class BarcodeAction : FragmentEffect {
        override fun invoke(fragmentHost: FragmentHost) {
            val classLoader = BarcodeFragment::class.java.classLoader
            val fragment = fragmentHost.fragmentManager.fragmentFactory
                .instantiate(classLoader!!, BarcodeFragment::class.java.name) as BarcodeFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, EvtaNex.ResultsKey.Barcode))
            fragmentHost.addFragment(
                fragment,
                addToBackStack = true
            )
        }
    }
}
