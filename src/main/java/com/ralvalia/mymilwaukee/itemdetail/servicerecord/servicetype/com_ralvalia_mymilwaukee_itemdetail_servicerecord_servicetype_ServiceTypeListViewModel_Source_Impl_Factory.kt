package com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype

import dagger.internal.Factory
import coroutines.CoroutineScope2
import L9.a_2
import app.results.Results
import servicetypes.ServiceTypeRepository

/**
 * Holds the four dependencies and builds a Source_Impl from them on request.
 */
public class com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl_Factory(
  coroutineScope: a_2<CoroutineScope2>,
  navigation: a_2<ServiceTypeListNavigation>,
  serviceTypes: a_2<ServiceTypeRepository>,
  results: a_2<Results>
) : Factory<com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl> {
  private val coroutineScope: a_2<CoroutineScope2>

  private val navigation: a_2<ServiceTypeListNavigation>

  private val serviceTypes: a_2<ServiceTypeRepository>

  private val results: a_2<Results>

  init {
    this.coroutineScope = coroutineScope
    this.navigation = navigation
    this.serviceTypes = serviceTypes
    this.results = results
  }

  /**
   * Every call builds a new Source_Impl. The dependencies are passed on as held, and get() is not
   * called on them here.
   */
  public override fun `get`(): com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl =
      newInstance(coroutineScope, navigation, serviceTypes, results)

  public companion object {
    // Only wraps the arguments. No Source_Impl exists until get() is called on the result.
    @JvmStatic
    public fun create(
      coroutineScope: a_2<CoroutineScope2>,
      navigation: a_2<ServiceTypeListNavigation>,
      serviceTypes: a_2<ServiceTypeRepository>,
      results: a_2<Results>
    ): com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl_Factory =
        com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl_Factory(coroutineScope,
        navigation, serviceTypes, results)

    // Builds a Source_Impl straight from the given arguments, the same way get() does with the
    // held ones.
    @JvmStatic
    public fun newInstance(
      coroutineScope: a_2<CoroutineScope2>,
      navigation: a_2<ServiceTypeListNavigation>,
      serviceTypes: a_2<ServiceTypeRepository>,
      results: a_2<Results>
    ): com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl = com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl(coroutineScope,
        navigation, serviceTypes, results)
  }
}
