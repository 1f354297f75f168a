/*
 * Builds AuditBarcodeFragment instances for dependency injection from four providers. The factory
 * holds providers rather than values, so each get() call pulls fresh dependencies and constructs a
 * new fragment. create wraps the providers, and newInstance performs the actual constructor call.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode

import barcode.BarcodeScreenDelegate
import slider.Factory
import inject.Provider
import location.LocationSettings
import app.results.Results

class AuditBarcodeFragment_Factory(
  private val permissions: Provider<LocationSettings>,
  private val results: Provider<Results>,
  private val viewModelSource: Provider<AuditBarcodeViewModel.Source>,
  private val barcodeScreenDelegateFactory: Provider<BarcodeScreenDelegate.BarcodeScreenDelegateFactory>,
) : Factory<AuditBarcodeFragment> {

  /**
   * Each call resolves every provider again, so how long the dependencies live depends on the
   * providers' own scoping, not on this factory.
   */
  override fun get(): AuditBarcodeFragment =
      newInstance(permissions.get(), results.get(), viewModelSource.get(),
      barcodeScreenDelegateFactory.get())

  public companion object {
    @JvmStatic
    public fun create(
      permissions: Provider<LocationSettings>,
      results: Provider<Results>,
      viewModelSource: Provider<AuditBarcodeViewModel.Source>,
      barcodeScreenDelegateFactory: Provider<BarcodeScreenDelegate.BarcodeScreenDelegateFactory>,
    ): AuditBarcodeFragment_Factory = AuditBarcodeFragment_Factory(permissions, results,
        viewModelSource, barcodeScreenDelegateFactory)

    @JvmStatic
    public fun newInstance(
      permissions: LocationSettings,
      results: Results,
      viewModelSource: AuditBarcodeViewModel.Source,
      barcodeScreenDelegateFactory: BarcodeScreenDelegate.BarcodeScreenDelegateFactory,
    ): AuditBarcodeFragment = AuditBarcodeFragment(permissions, results, viewModelSource,
        barcodeScreenDelegateFactory)
  }
}
