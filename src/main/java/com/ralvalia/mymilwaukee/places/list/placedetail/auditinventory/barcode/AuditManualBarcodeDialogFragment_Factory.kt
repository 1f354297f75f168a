/*
 * Builds AuditManualBarcodeDialogFragment instances for dependency injection. get() resolves the
 * three stored providers and passes their values to newInstance, which calls the fragment
 * constructor, so every get() yields a new fragment.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode

import app.di.Factory
import app.di.Provider
import app.results.Results

class AuditManualBarcodeDialogFragment_Factory(private val results: Provider<Results>, private val navigation: Provider<AuditManualBarcodeNavigation>, private val viewModelSource: Provider<AuditManualBarcodeViewModel.Source>) : Factory<AuditManualBarcodeDialogFragment> {
  /**
   * Each provider is read once per call, in the order results, navigation, viewModelSource, so the
   * fragment receives whatever those providers return at that moment.
   */
  override fun get(): AuditManualBarcodeDialogFragment {
   val results = this.results.get()
   val navigation = this.navigation.get()
   return newInstance(results, navigation, this.viewModelSource.get())
  }

  companion object {
   @JvmStatic
   fun create(results: Provider<Results>, navigation: Provider<AuditManualBarcodeNavigation>,
               viewModelSource: Provider<AuditManualBarcodeViewModel.Source>): AuditManualBarcodeDialogFragment_Factory
   {
    return AuditManualBarcodeDialogFragment_Factory(results, navigation, viewModelSource)
   }

   @JvmStatic
   @JvmName("newInstance")
   fun newInstance(results: Results, navigation: AuditManualBarcodeNavigation,
        viewModelSource: AuditManualBarcodeViewModel.Source): AuditManualBarcodeDialogFragment
   {
    return AuditManualBarcodeDialogFragment(results, navigation, viewModelSource)
   }
  }
}
