/*
 * Maps each fragment's class name to a provider that builds a new fragment of that class on every
 * get, wiring it from the shared AppComponent. Three of the screens take a lambda that wraps their
 * view model in a viewModelFactory, so the view model is built only when the fragment's
 * ViewModelProvider first asks for it, with the params the fragment passes in.
 */
package com.ralvalia.onekey.core.di.modules

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.audit.barcode.AuditBarcodeNavigatorProvider
import app.scan.ScanHandler
import app.tls.TlsBarcodeComponent
import audit.PersonalAuditItemSummaryFragment
import audit.PersonalAuditItemSummaryViewModel
import audit.PersonalAuditSummaryFragment
import audit.PersonalAuditSummaryViewModel
import audit.WebReportService
import auditscanner.SeldeRaBarcodeScannerFragment
import com.fendetia.feature.item.detail.core.ItemDetailFactoryProvider
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.com_ralvalia_mymilwaukee_places_list_placedetail_auditinventory_barcode_AuditBarcodeViewModel_Source_Impl
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import javax.inject.Provider
import onekey.people.audit.PersonalAuditScanFragment
import onekey.people.audit.PersonalAuditScanViewModel
import seldera.di.JalroRexProvider
import seldera.di.SeldeRaNavigationProvider
import seldera.di.SeldeRaScanNavigationProvider

/**
 * A person's audit's screens, which the app's fragment factory hands out beyond [AppComponent]'s own: its scan, its
 * barcode scanner (the place audit's scan), its summary and the summary's items, which open an item's detail.
 */
internal class PersonalAuditGraph(private val app: AppComponent, context: Context) {

    /**
     * Made once per graph and shared by the summary's view model and the barcode scanner's source.
     */
    private val resourceProvider = AppResourceProvider_Factory.newInstance(context)

    /**
     * A getter, so every read asks the factory again instead of keeping one scope for the whole
     * graph.
     */
    private val scope get() = CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get()

    val fragments: Map<String, Provider<out Fragment>> = mapOf(
        PersonalAuditScanFragment::class.java.name to Provider {
            // The fragment gets the shared results and builds the factory itself from its params,
            // which the view model takes last.
            PersonalAuditScanFragment(app.results) { params ->
                viewModelFactory {
                    initializer { PersonalAuditScanViewModel(scope, app.inventoryDatabase, app.placesInventoryItems, SeldeRaScanNavigationProvider.get(), params) }
                }
            }
        },
        SeldeRaBarcodeScannerFragment::class.java.name to Provider {
            // The barcode scanner's source takes lambdas, so the scope and each dependency are
            // read only when the source calls them.
            SeldeRaBarcodeScannerFragment(
                app.permissions, app.results,
                com_ralvalia_mymilwaukee_places_list_placedetail_auditinventory_barcode_AuditBarcodeViewModel_Source_Impl(
                    { scope }, { app.placesInventoryItems }, AuditBarcodeNavigatorProvider, { ScanHandler() }, { app.screenTracker },
                    { app.rolePermissions }, { TlsBarcodeComponent() }, { resourceProvider },
                ),
                app.barcodeScreenDelegates,
            )
        },
        PersonalAuditSummaryFragment::class.java.name to Provider {
            PersonalAuditSummaryFragment { params ->
                viewModelFactory {
                    initializer {
                        // The web report service is asked from app.retrofit each time this
                        // initializer runs, not once per graph.
                        PersonalAuditSummaryViewModel(scope, app.places, app.retrofit.b(WebReportService::class.java), resourceProvider, SeldeRaNavigationProvider.get(), params)
                    }
                }
            }
        },
        PersonalAuditItemSummaryFragment::class.java.name to Provider {
            PersonalAuditItemSummaryFragment { params ->
                viewModelFactory {
                    initializer {
                        // The item detail provider wraps a lambda, so app.results is read only
                        // when that lambda is invoked.
                        PersonalAuditItemSummaryViewModel(scope, app.placesInventoryItems, JalroRexProvider(ItemDetailFactoryProvider { app.results }).get(), params)
                    }
                }
            }
        },
    )
}
