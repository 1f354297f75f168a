/*
 * Provides the ViewModelProvider.Factory for AuditBarcodeViewModel. The constructor stores eight
 * providers. create() returns an anonymous factory whose own create builds a new
 * AuditBarcodeViewModel on every call, reads each provider at that moment and casts the result to
 * the requested T.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode

import app.coroutines.CoroutineScope2
import app.di.Provider
import app.places.local.PlacesInventoryItems
import app.scan.ScanHandler
import app.tls.TlsBarcodeComponent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import firebase.FirebaseLogger
import rolepermissions.RolePermissions
import com.ralvalia.onekey.core.util.resources.ResourceProvider

class com_ralvalia_mymilwaukee_places_list_placedetail_auditinventory_barcode_AuditBarcodeViewModel_Source_Impl : AuditBarcodeViewModel.Source {
  /**
   * Providers are kept instead of resolved values, so nothing is fetched until a view model is
   * actually built.
   */
  val coroutineScope: Provider<CoroutineScope2>

  val placesInventoryItems: Provider<PlacesInventoryItems>

  val navigation: Provider<AuditBarcodeNavigation>

  val scanHandler: Provider<ScanHandler>

  val firebase: Provider<FirebaseLogger>

  val accountPermissions: Provider<RolePermissions>

  val tlsBarcodeComponent: Provider<TlsBarcodeComponent>

  val resourceProvider: Provider<ResourceProvider>

  constructor(coroutineScope: Provider<CoroutineScope2>,
      placesInventoryItems: Provider<PlacesInventoryItems>,
      navigation: Provider<AuditBarcodeNavigation>, scanHandler: Provider<ScanHandler>,
      firebase: Provider<FirebaseLogger>, accountPermissions: Provider<RolePermissions>,
      tlsBarcodeComponent: Provider<TlsBarcodeComponent>,
      resourceProvider: Provider<ResourceProvider>) {
    this.coroutineScope = coroutineScope
    this.placesInventoryItems = placesInventoryItems
    this.navigation = navigation
    this.scanHandler = scanHandler
    this.firebase = firebase
    this.accountPermissions = accountPermissions
    this.tlsBarcodeComponent = tlsBarcodeComponent
    this.resourceProvider = resourceProvider
  }

  override fun create(): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
      /**
       * The cast is unchecked because T is erased. modelClass is never consulted, so callers must
       * request AuditBarcodeViewModel.
       */
      @Suppress("UNCHECKED_CAST")
      public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments follow the view model's constructor order. Each get() runs once per creation,
        // so two view models built here may receive different instances if a provider returns new
        // ones.
        return AuditBarcodeViewModel(coroutineScope.get(), placesInventoryItems.get(),
            navigation.get(), scanHandler.get(), firebase.get(), accountPermissions.get(),
            tlsBarcodeComponent.get(), resourceProvider.get()) as T
      }
    }
  }
}
