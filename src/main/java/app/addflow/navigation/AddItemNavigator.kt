/*
 * Builds the navigation effects for the add-item flow: each property or method returns a
 * FragmentEffect, AltFragmentEffect or NavigationEffect that does nothing until a caller invokes
 * it with a FragmentHost. The barcode and searchable-list effects build their fragment through the
 * host's fragment factory, attach one argument under the fragment's BUNDLE_KEY and add it with
 * addFragment. The Alt effects attach two arguments under TwoKeyBundle keys and show the fragment
 * over android.R.id.content through showDialogOnce. The list, barcode and tracking options actions
 * are made once per navigator and shared; finish, pop, rollupToBase and the parameterised effects
 * are built anew on each access.
 */
package app.addflow.navigation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.category.CategoryListFragment
import app.division.DivisionListFragment
import app.manufacturer.SearchableManufacturerFragment
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.PopScreenStackAction
import app.nav.core.TwoKeyBundle
import app.nav.core.addFragment
import app.nav.core.showDialogOnce
import app.nav.cycle.CycleInfoBinder
import app.nav.fragment.FragmentFactories
import brivenex.FragmentInstantiator
import app.nearby.NearbySerialNumberFragment
import app.places.search.PlaceListFragment
import app.resources.ColorResolver
import serialnumber.scanner.ScannerFragment
import app.support.AppUtils
import education.ConnectToUpdateFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInfoParams
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationFragment
import firmware.update.UpdateInfo
import onekey.addflow.add.item.AddItemNavigation
import onekey.addflow.barcode.BarcodeFragment
import onekey.addflow.claimownership.ClaimOwnershipFragment
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.searchable.SearchableParams
import onekey.data.PurchaseInfo
import onekey.data.primitive.Mpbid
import onekey.location.tracking.options.TrackingOptionsFragment

/**
 * The three factories are public properties so that effects such as ToolUpdateLauncher can reach
 * them later; the context is only used while appSettings is built and is not stored.
 */
class AddItemNavigator(
    val scannerFactory: ScannerFragment.ScannerFragmentFactory,
    val toolUpdateFactory: ConnectToUpdateFragment.Factory,
    val purchaseInfoFactory: PurchaseInformationFragment.Factory,
    context: Context
) : AddItemNavigation {

    /**
     * Each action field is created once with the navigator, and the matching getter or method
     * returns this same instance on every read; the actions hold nothing beyond their constructor
     * values.
     */
    val barcodeAction = BarcodeAction()
    val categoryListAction = CategoryListAction()
    val divisionListAction = DivisionListAction()
    val manufacturerListAction = ManufacturerListAction()
    val personListAction = PersonListAction()
    val placeListAction = PlaceListAction()
    /**
     * The only shared action given a result object at construction; its invoke always requests
     * REQUIRE_BACKGROUND mode.
     */
    val trackingOptionsAction = TrackingOptionsAction(AddItemNavigation.AddItemResults.TrackingOptions)

    /**
     * Built eagerly in the initializer, so the package URI comes from the constructor's context;
     * the intent uses the standard Android settings action that opens this app's details page.
     */
    override val appSettings: NavigationEffect = AppUtils.intentEffect(
        this,
        Intent("android.settings.APPLICATION_DETAILS_SETTINGS", ColorResolver.packageUri(context))
    )

    /**
     * Both return the shared action instances, so repeated calls hand back the same effect object.
     */
    override fun searchablePersonList(): FragmentEffect = personListAction
    override fun searchablePlaceList(): FragmentEffect = placeListAction

    /**
     * A new BriveVexAction is made per call because it carries the caller's ClaimOwnershipParams
     * next to the BriveVex result.
     */
    override fun briveVex(params: ClaimOwnershipParams): AltFragmentEffect =
        BriveVexAction(AddItemNavigation.AddItemResults.BriveVex, params)

    override fun trackingOptions(): AltFragmentEffect = trackingOptionsAction

    /**
     * Unlike the list effects, this one builds its fragment with the injected purchaseInfoFactory
     * instead of the host's fragment factory, and it is a new anonymous object per call so it
     * captures the given purchaseInfo.
     */
    override fun getPurchaseInformation(purchaseInfo: PurchaseInfo): FragmentEffect =
        object : FragmentEffect {
            override fun invoke(t: FragmentHost) {
                // PurchaseInfoParams pairs the caller's purchase data with the
                // PurchaseInformationResult object, in the same way the other actions pass their
                // result object to their fragment.
                t.addFragment(
                    purchaseInfoFactory.create(
                        PurchaseInfoParams(
                            purchaseInfo,
                            AddItemNavigation.AddItemResults.PurchaseInformationResult
                        )
                    ),
                    true
                )
            }
        }

    /**
     * finish, pop and rollupToBase create a new effect object on every read; pop uses
     * PopScreenStackAction while rollupToBase uses ClearScreenStackAction.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = PopScreenStackAction()

    override val rollupToBase: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * These getters return the instances built in the fields above, never new ones.
     */
    override val scanBarcode: FragmentEffect
        get() = barcodeAction

    override val searchableCategoryList: FragmentEffect
        get() = categoryListAction

    override val searchableDivisionList: FragmentEffect
        get() = divisionListAction

    override val searchableManufacturerList: FragmentEffect
        get() = manufacturerListAction

    /**
     * The serial number travels inside the effect and is only put into the fragment's arguments
     * and the dialog tag when the effect is invoked.
     */
    override fun nearbySerialNumber(serialNumber: String): AltFragmentEffect =
        NearbySerialNumberAction(AddItemNavigation.AddItemResults.NearbySerialNumber, serialNumber)

    /**
     * photoUri is captured by this anonymous effect and handed to the scanner factory only at
     * invoke time.
     */
    override fun serialNumberScanner(photoUri: String): AltFragmentEffect =
        object : AltFragmentEffect {
            override fun invoke(t: FragmentHost) {
                val fragment = scannerFactory.create(
                    AddItemNavigation.AddItemResults.SerialNumberScannerResult,
                    photoUri
                )

                // The tag is just the scanner class name, so every scanner dialog uses one tag
                // whatever the photoUri; the other dialog actions append their arguments to the
                // tag.
                t.showDialogOnce(ScannerFragment::class.java.name, fragment, android.R.id.content)
            }
        }

    /**
     * Returns a launcher that holds this navigator, so the update fragment is created from
     * toolUpdateFactory when the launcher is invoked, not now.
     */
    override fun createToolUpdate(type: Int, mpbid: Mpbid, updateInfo: UpdateInfo): ToolUpdateLauncher =
        ToolUpdateLauncher(this, type, mpbid, updateInfo)

    /**
     * Instantiates BarcodeFragment and stores the Barcode result object under the fragment's
     * BUNDLE_KEY before adding it to the host.
     */
    class BarcodeAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            val result = AddItemNavigation.AddItemResults.Barcode
            // The fragment is built through the host's FragmentFactory, then gets its arguments attached.
            val fragmentFactory = CycleInfoBinder.fragmentFactoryOf(t, "getFragmentFactory(...)")
            val classLoader = BarcodeFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                BarcodeFragment::class.java, classLoader, fragmentFactory, classLoader, "instantiate(...)"
            ) as BarcodeFragment
            // Arguments are attached after instantiation and before addFragment, so the fragment
            // has them by the time the host adds it.
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, result))
            t.addFragment(fragment, true)
        }
    }

    /**
     * The five searchable list actions share this shape and differ only in fragment class and the
     * result id wrapped in SearchableParams: CategoryId here, then DivisionId, ManufacturerId,
     * PersonId and PlaceId.
     */
    class CategoryListAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            val params = SearchableParams(AddItemNavigation.AddItemResults.CategoryId)
            val fragmentFactory = CycleInfoBinder.fragmentFactoryOf(t, "getFragmentFactory(...)")
            val classLoader = CategoryListFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                CategoryListFragment::class.java, classLoader, fragmentFactory, classLoader, "instantiate(...)"
            ) as CategoryListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            t.addFragment(fragment, true)
        }
    }

    /**
     * Same steps as CategoryListAction, with DivisionListFragment and DivisionId.
     */
    class DivisionListAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            val params = SearchableParams(AddItemNavigation.AddItemResults.DivisionId)
            val fragmentFactory = CycleInfoBinder.fragmentFactoryOf(t, "getFragmentFactory(...)")
            val classLoader = DivisionListFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                DivisionListFragment::class.java, classLoader, fragmentFactory, classLoader, "instantiate(...)"
            ) as DivisionListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            t.addFragment(fragment, true)
        }
    }

    /**
     * Same steps, with SearchableManufacturerFragment and ManufacturerId.
     */
    class ManufacturerListAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            val params = SearchableParams(AddItemNavigation.AddItemResults.ManufacturerId)
            val fragmentFactory = CycleInfoBinder.fragmentFactoryOf(t, "getFragmentFactory(...)")
            val classLoader = SearchableManufacturerFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                SearchableManufacturerFragment::class.java, classLoader, fragmentFactory, classLoader, "instantiate(...)"
            ) as SearchableManufacturerFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            t.addFragment(fragment, true)
        }
    }

    /**
     * Same steps, with SearchablePersonListFragment and PersonId.
     */
    class PersonListAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            val params = SearchableParams(AddItemNavigation.AddItemResults.PersonId)
            val fragmentFactory = CycleInfoBinder.fragmentFactoryOf(t, "getFragmentFactory(...)")
            val classLoader = SearchablePersonListFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                SearchablePersonListFragment::class.java, classLoader, fragmentFactory, classLoader, "instantiate(...)"
            ) as SearchablePersonListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            t.addFragment(fragment, true)
        }
    }

    /**
     * Same steps, with PlaceListFragment and PlaceId.
     */
    class PlaceListAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            val params = SearchableParams(AddItemNavigation.AddItemResults.PlaceId)
            val fragmentFactory = CycleInfoBinder.fragmentFactoryOf(t, "getFragmentFactory(...)")
            val classLoader = PlaceListFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                PlaceListFragment::class.java, classLoader, fragmentFactory, classLoader, "instantiate(...)"
            ) as PlaceListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            t.addFragment(fragment, true)
        }
    }

    /**
     * Shows NearbySerialNumberFragment as a dialog with two arguments: the NearbySerialNumber
     * result under the first TwoKeyBundle key and the serial number under the second.
     */
    class NearbySerialNumberAction(
        number: AddItemNavigation.AddItemResults.NearbySerialNumber,
        serialNumber: String
    ) : AltFragmentEffect {
        /**
         * Held under the wider Parcelable type; invoke reads it back only to bundle it and to
         * build the tag.
         */
        val number: Parcelable = number
        val serialNumber: String = serialNumber

        override fun invoke(t: FragmentHost) {
            // The dialog actions get the factory through FragmentFactories.requireFragmentFactory,
            // whereas the list actions use CycleInfoBinder.fragmentFactoryOf.
            val fragmentFactory = FragmentFactories.requireFragmentFactory(t, "t", "getFragmentFactory(...)")
            val classLoader = NearbySerialNumberFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                NearbySerialNumberFragment::class.java, classLoader, fragmentFactory, classLoader, "instantiate(...)"
            ) as NearbySerialNumberFragment
            val result = number
            val serial = serialNumber
            // The result goes under firstKey and the serial under secondKey; TrackingOptionsAction
            // and BriveVexAction keep the same order of result first, extra value second.
            fragment.withArguments(
                BundlePair(TwoKeyBundle.Keys.firstKey(fragment), result),
                BundlePair(TwoKeyBundle.Keys.secondKey(fragment), serial)
            )
            // The tag joins the class name, the result's string form and the serial, so serials
            // "A1" and "B2" give different tags, while invoking again with the same serial gives
            // the same tag.
            t.showDialogOnce(
                NearbySerialNumberFragment::class.java.name + result + serial,
                fragment,
                android.R.id.content
            )
        }
    }

    /**
     * Shows TrackingOptionsFragment with the TrackingOptions result and a fixed tracking mode as
     * its two arguments.
     */
    class TrackingOptionsAction(
        options: AddItemNavigation.AddItemResults.TrackingOptions
    ) : AltFragmentEffect {
        val options: Parcelable = options

        override fun invoke(t: FragmentHost) {
            val fragmentFactory = FragmentFactories.requireFragmentFactory(t, "t", "getFragmentFactory(...)")
            val classLoader = TrackingOptionsFragment::class.java.classLoader
            val trackingOptionsFragment = FragmentInstantiator.instantiate(
                TrackingOptionsFragment::class.java, classLoader, fragmentFactory, classLoader, "instantiate(...)"
            ) as TrackingOptionsFragment
            val trackingOptions = options
            // The mode is hard-coded, so every tracking options dialog from this navigator asks
            // for REQUIRE_BACKGROUND.
            val mode = TrackingOptionsFragment.TrackingMode.REQUIRE_BACKGROUND
            trackingOptionsFragment.withArguments(
                BundlePair(TwoKeyBundle.Keys.firstKey(trackingOptionsFragment), trackingOptions),
                BundlePair(TwoKeyBundle.Keys.secondKey(trackingOptionsFragment), mode)
            )
            // The result and mode are fixed for this shared instance, so this tag is identical on
            // every invoke.
            t.showDialogOnce(
                TrackingOptionsFragment::class.java.name + trackingOptions + mode,
                trackingOptionsFragment,
                android.R.id.content
            )
        }
    }

    /**
     * Shows ClaimOwnershipFragment with the BriveVex result first and the caller's params second;
     * params is typed Parcelable, so any parcelable value is accepted here even though briveVex
     * passes ClaimOwnershipParams.
     */
    class BriveVexAction(
        ownership: AddItemNavigation.AddItemResults.BriveVex,
        params: Parcelable
    ) : AltFragmentEffect {
        val ownership: Parcelable = ownership
        val params: Parcelable = params

        override fun invoke(t: FragmentHost) {
            val fragmentFactory = FragmentFactories.requireFragmentFactory(t, "t", "getFragmentFactory(...)")
            val classLoader = ClaimOwnershipFragment::class.java.classLoader
            val briveVexFragment = FragmentInstantiator.instantiate(
                ClaimOwnershipFragment::class.java, classLoader, fragmentFactory, classLoader, "instantiate(...)"
            ) as ClaimOwnershipFragment
            val result = ownership
            val claimParams = params
            briveVexFragment.withArguments(
                BundlePair(TwoKeyBundle.Keys.firstKey(briveVexFragment), result),
                BundlePair(TwoKeyBundle.Keys.secondKey(briveVexFragment), claimParams)
            )
            // The tag includes the params' string form, so two calls get different tags only when
            // their params print differently.
            t.showDialogOnce(
                ClaimOwnershipFragment::class.java.name + result + claimParams,
                briveVexFragment,
                android.R.id.content
            )
        }
    }
}
