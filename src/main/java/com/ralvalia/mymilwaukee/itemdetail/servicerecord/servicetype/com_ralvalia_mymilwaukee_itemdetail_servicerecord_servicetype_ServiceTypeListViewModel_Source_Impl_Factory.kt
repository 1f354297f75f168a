/*
 * Supplies Source_Impl objects to Dagger from the four dependency providers. The providers are
 * stored and passed on as they are, never resolved here. As a result, the view model's
 * dependencies are fetched only when a view model is actually built. get() delegates to
 * newInstance, while create builds this factory itself.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype

import dagger.internal.Factory
import coroutines.CoroutineScope2
import javax.inject.Provider
import app.results.Results
import servicetypes.ServiceTypeRepository

public class com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl_Factory(
  coroutineScope: Provider<CoroutineScope2>,
  navigation: Provider<ServiceTypeListNavigation>,
  serviceTypes: Provider<ServiceTypeRepository>,
  results: Provider<Results>
) : Factory<com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl> {
  private val coroutineScope: Provider<CoroutineScope2>

  private val navigation: Provider<ServiceTypeListNavigation>

  private val serviceTypes: Provider<ServiceTypeRepository>

  private val results: Provider<Results>

  init {
    this.coroutineScope = coroutineScope
    this.navigation = navigation
    this.serviceTypes = serviceTypes
    this.results = results
  }

  /**
   * Returns a new Source_Impl on every call. Nothing in this class caches the instance.
   */
  public override fun `get`(): com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl =
      newInstance(coroutineScope, navigation, serviceTypes, results)

  public companion object {
    // Static entry point that only wraps the given providers in a new factory. No Source_Impl is
    // built at this step.
    @JvmStatic
    public fun create(
      coroutineScope: Provider<CoroutineScope2>,
      navigation: Provider<ServiceTypeListNavigation>,
      serviceTypes: Provider<ServiceTypeRepository>,
      results: Provider<Results>
    ): com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl_Factory =
        com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl_Factory(coroutineScope,
        navigation, serviceTypes, results)

    // Constructs Source_Impl directly from the providers, with no Dagger Factory in between. get()
    // also builds its instances through this method.
    @JvmStatic
    public fun newInstance(
      coroutineScope: Provider<CoroutineScope2>,
      navigation: Provider<ServiceTypeListNavigation>,
      serviceTypes: Provider<ServiceTypeRepository>,
      results: Provider<Results>
    ): com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl = com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl(coroutineScope,
        navigation, serviceTypes, results)
  }
}
