/*
 * Builds, from the shared AppComponent and a context, the fragments and view models of these
 * screens: fragments maps a class name to a provider that makes a new fragment per get, and
 * viewModels maps view model classes to providers bound to one SavedStateHandle. The navigation
 * objects are made once as fields and handed to the view models, except transferNavigation and
 * kitItemsNavigation, which are getters rebuilt on each read. One scanner view model source serves
 * both the place audit's scan and the kit's scan, and another serves both the transfer's scan and
 * the transfer's scanner. The view models that need their screen's arguments take them from the
 * handle and throw a NullPointerException when the key is missing.
 */
package com.ralvalia.onekey.core.di.modules

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import Tf.AuditSummaryItemsNavigationImpl
import app.audit.barcode.AuditBarcodeNavigatorProvider
import app.audit.barcode.AuditManualBarcodeNavigatorProvider
import app.auditsummary.navigation.AuditSummaryNavigatorFactory
import app.inventory.InventoryItems
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.PopScreenStackAction
import app.nav.core.fragmentManager
import app.scan.ScanHandler
import app.tls.TlsBarcodeComponent
import audit.WebReportService
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.AuditInventoryFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.AuditInventoryNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.AuditInventoryViewModel
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.PlaceAudit
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeFragment_Factory
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditManualBarcodeDialogFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditManualBarcodeDialogFragment_Factory
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditManualBarcodeViewModel
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.com_ralvalia_mymilwaukee_places_list_placedetail_auditinventory_barcode_AuditBarcodeViewModel_Source_Impl
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.AuditSummaryFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.AuditSummaryFragment_Factory
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.AuditSummaryFragment_Factory_Impl
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.AuditSummaryViewModel
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.AuditSummaryItemsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.AuditSummaryItemsFragment_Factory
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.AuditSummaryItemsViewModel
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.Tangle_AppScope_FragmentInject_Module_Provide_AuditSummaryItemsFragment_FactoryFactory
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode.TransferBarcodeFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode.TransferBarcodeNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode.TransferBarcodeViewModel
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import onekey.places.transfer.cart.TransferCartFactoryProvider
import onekey.places.transfer.cart.TransferCartParams
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListNavigation.TransferInventoryItemsListResults
import javax.inject.Provider
import androidx.core.os.bundleOf
import app.inventory.grouplist.TransferListFragmentCreator
import app.inventory.grouplist.TransferListFragmentProvider
import app.transfer.TransferNavigationProvider
import app.transfer.kit.TransferKitItemsFragmentFactoryProvider
import onekey.places.transfer.additemstotransfer.AddItemsToTransferFragment
import onekey.places.transfer.additemstotransfer.AddItemsToTransferViewModel
import onekey.places.transfer.transferscanner.TransferScannerFragment
import onekey.places.transfer.transferscanner.TransferScannerParams
import onekey.kits.barcode.BarcodeScannerFragment
import app.api.LeaderboardApi
import checkin.EventCheckInFragment
import checkin.EventCheckInFragmentFactory
import checkin.EventCheckInViewModel
import checkin2.CheckInNavigationImpl
import onekey.data.routing.IntentClassification
import navigation.addFragment
import yi.SystemDateProvider
import scopes.ViewModelCoroutineScope
import app.places.PlacesComponentProvider
import app.transfer.kit.TransferKitItemsViewModel
import app.transfer.kit.TransferKitItemsViewModelFactory
import kititems.TransferKitItemsListFragment
import pelviza.TransferDuplicateItemsViewModel
import onekey.places.transfer.createtransfer.TransferCreatorProvider
import places.placedetail.navigation.PlaceDetailNavigationFactory
import renrorio.RenroRioViewModel
import renrorio.PlaceViewModel_Factory
import app.education.PreferencesEducationSettingsFactory
import app.filters.FilterOptionsStoreFactory
import app.nav.core.NavigationFactory
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search.TransferSearchItemsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search.TransferSearchItemsFragment_Factory
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search.TransferSearchItemsNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search.com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_search_TransferSearchItemsViewModel_Source_Impl
import transfer.navigation.TransferSearchItemsNavigator

/**
 * The screens of places, transfers and kits that the app's fragment factory and view model providers hand out beyond
 * [AppComponent]'s own: a place's inventory audit, its scan, its manual entry and its summary; a kit's scan; the transfer's
 * scan, its scanner and its add-items screen; an event's check-in.
 */
internal class PlacesTransfersGraph(private val app: AppComponent, private val context: Context) {

    /**
     * Made once per graph and shared by every screen and view model here.
     */
    private val resourceProvider = AppResourceProvider_Factory.newInstance(context)

    /**
     * A getter, so every read asks the factory again; each view model built below gets the scope
     * from its own read.
     */
    private val scope get() = CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get()

    /**
     * The audit's own route to its summary: auditSummary builds the summary fragment from this
     * creator with the place audit passed in, while the map's AuditSummaryFragment entry uses a
     * separate factory made from the same two lambdas.
     */
    private val summaryFragments = AuditSummaryFragment_Factory_Impl(AuditSummaryFragment_Factory.create({ SystemDateProvider.get() }, { app.permissions }))

    /** The audit opens its scan in the same host, and its summary once it ends. */
    private val auditNavigation = object : AuditInventoryNavigation {
        // Getters, so each read makes a new action object; the same holds for the other
        // navigations' pop and finish.
        override val pop get() = PopScreenStackAction()
        override val finish get() = FinishActivityEffect()
        // Made once as a value; when run, it asks the host's fragment manager's fragment factory
        // for the scan by class name, so the fragment comes out of that factory with its
        // dependencies rather than from a constructor call here.
        override val auditBarcode = FragmentEffect {
            it.addFragment(it.fragmentManager.fragmentFactory.instantiate(AuditBarcodeFragment::class.java.classLoader!!, AuditBarcodeFragment::class.java.name), true)
        }

        // A new effect on each call, carrying the given place audit into the summary fragment it
        // adds.
        override fun auditSummary(placeAudit: PlaceAudit) = FragmentEffect { it.addFragment(summaryFragments.create(placeAudit), true) }
    }

    /** The scan of a place's audit, and of a kit's: the items found by their barcodes among the account's. */
    private val auditBarcodeViewModels =
        com_ralvalia_mymilwaukee_places_list_placedetail_auditinventory_barcode_AuditBarcodeViewModel_Source_Impl(
            { scope }, { app.placesInventoryItems }, AuditBarcodeNavigatorProvider, { ScanHandler() }, { app.screenTracker },
            { app.rolePermissions }, { TlsBarcodeComponent() }, { resourceProvider },
        )

    /** The audit's manual entry finds an item by its barcode among the account's. */
    private val inventoryItems = object : InventoryItems {
        override suspend fun deleteById(barcode: String) = app.placesInventoryItems.findItemByBarcode(barcode)?.id
    }

    /** The transfer's scan goes back, or opens the cart with the items picked, which it gets back once the cart closes. */
    private val transferBarcodeNavigation = object : TransferBarcodeNavigation {
        override val pop get() = PopScreenStackAction()
        override val finish get() = FinishActivityEffect()
        // The cart gets the picked ids in its params, and TransferCartSelectedItemsResult names
        // the result it hands back when it closes.
        override fun transferCart(selectedItemIds: Set<Long>) = FragmentEffect {
            // A new cart factory provider is made each time the effect runs, reading app.results
            // then.
            it.addFragment(
                TransferCartFactoryProvider { app.results }.get()
                    .create(TransferCartParams(selectedItemIds), TransferInventoryItemsListResults.TransferCartSelectedItemsResult),
                true,
            )
        }
    }

    /**
     * One source shared by the transfer's scan and the transfer's scanner; each factory it makes
     * builds the view model with the same navigation object.
     */
    private val transferBarcodeViewModels = TransferBarcodeViewModel.Source {
        viewModelFactory { initializer { TransferBarcodeViewModel(scope, app.placesInventoryItems, transferBarcodeNavigation) } }
    }

    /** The transfer's scanner, which the transfer's add-items screen opens: the transfer's scan. */
    private fun transferScanner() = TransferScannerFragment(app.permissions, app.results, transferBarcodeViewModels, app.barcodeScreenDelegates)

    /**
     * The scanner carries its params in its arguments, under PARAMS, so the fragment can read them
     * back after the system recreates it.
     */
    private val transferScanners = object : TransferScannerFragment.Factory {
        override fun create(params: TransferScannerParams) = transferScanner().apply { arguments = bundleOf(TransferScannerFragment.PARAMS to params) }
    }

    /** The transfer's add-items screen opens the transfer list, a kit's items, the scanner and the summary. */
    private val transferNavigation get() = TransferNavigationProvider.create(
        { TransferKitItemsFragmentFactoryProvider { app.results }.get() },
        { TransferListFragmentCreator(TransferListFragmentProvider { app.results }) },
        { transferScanners },
    ).get()

    /** The transfer's item search goes back, opens the scan, the cart or an item's detail. */
    private val transferSearchNavigation = object : TransferSearchItemsNavigation by TransferSearchItemsNavigator(TransferCartFactoryProvider { app.results }.get()) {
        // Every other member comes by delegation from the navigator, built once here with one cart
        // factory; only pop and finish are given here.
        override val pop get() = PopScreenStackAction()
        override val finish get() = FinishActivityEffect()
    }

    /** The event check-in sends its check-in to the leaderboard, and goes back to the main screen where it fails. */
    private val checkInViewModels = object : EventCheckInViewModel.CheckInViewModelFactory {
        // Each call gives a factory bound to that check-in's information, which the view model
        // takes last.
        override fun createViewModel(checkInInformation: IntentClassification.EventCheckIn) = viewModelFactory {
            // The initializer runs only when the ViewModelProvider has no view model of that class
            // in its store yet.
            initializer {
                // The leaderboard API is asked from app.retrofit each time the initializer runs.
                EventCheckInViewModel(scope, app.retrofit.b(LeaderboardApi::class.java), resourceProvider, CheckInNavigationImpl(), checkInInformation)
            }
        }
    }

    /** A kit's items in a transfer go back, open an item's detail, or list a group of the kit's items. */
    private val kitItemsNavigation get() = PlacesComponentProvider().get()

    /**
     * Each entry gives a new fragment per get. The scanner entry makes a fragment with no
     * arguments; params reach a scanner only through transferScanners.
     */
    val fragments: Map<String, Provider<out Fragment>> = mapOf(
        TransferKitItemsListFragment::class.java.name to Provider { TransferKitItemsListFragment(app.results) },
        TransferSearchItemsFragment::class.java.name to TransferSearchItemsFragment_Factory.create(
            {
                // This lambda builds a new search source whenever it is called, and the source
                // reads its dependencies through lambdas when it needs them.
                com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_search_TransferSearchItemsViewModel_Source_Impl(
                    { scope }, { app.placesInventoryItems }, { transferSearchNavigation }, { app.rolePermissions }, { resourceProvider },
                )
            },
            { app.featureFlagSource }, { app.results },
        ),
        EventCheckInFragment::class.java.name to EventCheckInFragmentFactory { checkInViewModels },
        TransferBarcodeFragment::class.java.name to Provider {
            // Shares transferBarcodeViewModels with the transfer's scanner, so both screens build
            // the same kind of view model with the same navigation.
            TransferBarcodeFragment(app.permissions, app.results, transferBarcodeViewModels, app.barcodeScreenDelegates)
        },
        TransferScannerFragment::class.java.name to Provider { transferScanner() },
        AddItemsToTransferFragment::class.java.name to Provider { AddItemsToTransferFragment(app.results) },
        AuditInventoryFragment::class.java.name to Provider {
            // The audit's fragment takes the factory lambda without params; its view model gets
            // the one auditNavigation object.
            AuditInventoryFragment {
                viewModelFactory { initializer { AuditInventoryViewModel(scope, app.places, app.placesInventoryItems, auditNavigation) } }
            }
        },
        AuditBarcodeFragment::class.java.name to AuditBarcodeFragment_Factory.create(
            { app.permissions }, { app.results }, { auditBarcodeViewModels }, { app.barcodeScreenDelegates },
        ),
        BarcodeScannerFragment::class.java.name to Provider {
            // The kit's scan uses the same source as the place audit's scan, so both find items by
            // barcode the same way.
            BarcodeScannerFragment(app.permissions, app.results, auditBarcodeViewModels, app.barcodeScreenDelegates)
        },
        AuditManualBarcodeDialogFragment::class.java.name to AuditManualBarcodeDialogFragment_Factory.create(
            { app.results }, AuditManualBarcodeNavigatorProvider,
            {
                // A new source is made each time this lambda is called; its factory builds the
                // view model with the inventoryItems adapter above.
                object : AuditManualBarcodeViewModel.Source {
                    override fun create() = viewModelFactory {
                        // The navigator is taken from its provider each time the initializer runs.
                        initializer { AuditManualBarcodeViewModel(scope, inventoryItems, AuditManualBarcodeNavigatorProvider.get()) }
                    }
                }
            },
        ),
        AuditSummaryFragment::class.java.name to AuditSummaryFragment_Factory.create({ SystemDateProvider.get() }, { app.permissions }),
        AuditSummaryItemsFragment::class.java.name to AuditSummaryItemsFragment_Factory,
    )

    /** The view models that read their screen's arguments from [handle]. */
    fun viewModels(handle: SavedStateHandle): Map<Class<out ViewModel>, Provider<out ViewModel>> = mapOf(
        TransferKitItemsViewModel::class.java to TransferKitItemsViewModelFactory(
            { ViewModelCoroutineScope() }, { app.inventoryDatabase }, { app.kits }, { kitItemsNavigation }, { resourceProvider }, { app.filterOptions },
            { app.results }, { handle },
        ),
        RenroRioViewModel::class.java to PlaceViewModel_Factory.create(
            CoroutineScopeModule_ProvideMainCoroutineScopeFactory, AppResourceProvider_Factory.create { context },
            PreferencesEducationSettingsFactory(app.preferenceStore, CoroutineScopeModule_ProvideIOCoroutineScopeFactory),
            FilterOptionsStoreFactory { app.filterOptions },
            NavigationFactory { PlaceDetailNavigationFactory(TransferCreatorProvider { app.results }).get() }, { handle },
        ),
        AddItemsToTransferViewModel::class.java to Provider {
            // viewModels builds its whole map anew on each call, so every provider here is bound
            // to that call's handle. This one ignores the handle, gets a new coroutine scope, and
            // rebuilds transferNavigation through its getter each time.
            AddItemsToTransferViewModel(ViewModelCoroutineScope(), transferNavigation, app.transferDraft, app.kits, resourceProvider)
        },
        TransferDuplicateItemsViewModel::class.java to Provider {
            // The screen's arguments must hold transferDuplicateItemsParams; without it the !!
            // throws a NullPointerException when the view model is built. kitItemsNavigation is a
            // getter, so a new PlacesComponentProvider is made here.
            TransferDuplicateItemsViewModel(ViewModelCoroutineScope(), app.inventoryDatabase, kitItemsNavigation, handle["transferDuplicateItemsParams"]!!)
        },
        AuditSummaryViewModel::class.java to Provider {
            // Needs place_audit_param in the handle, or the !! throws; the summary navigator is
            // built anew for each view model.
            AuditSummaryViewModel(
                scope, AuditSummaryNavigatorFactory(Tangle_AppScope_FragmentInject_Module_Provide_AuditSummaryItemsFragment_FactoryFactory).get(),
                resourceProvider, app.screenTracker, app.retrofit.b(WebReportService::class.java), handle["place_audit_param"]!!,
            )
        },
        AuditSummaryItemsViewModel::class.java to Provider {
            // Needs audit_summary_items_params in the handle, or the !! throws a
            // NullPointerException.
            AuditSummaryItemsViewModel(scope, AuditSummaryItemsNavigationImpl(), resourceProvider, handle["audit_summary_items_params"]!!)
        },
    )
}
