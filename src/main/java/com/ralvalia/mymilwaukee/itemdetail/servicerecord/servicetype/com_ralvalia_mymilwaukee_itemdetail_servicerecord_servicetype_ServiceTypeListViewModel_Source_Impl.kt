package com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype

import coroutines.CoroutineScope2
import L9.a_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.results.Results
import servicetypes.ServiceTypeRepository
import onekey.base.ui.navigation.results.ResultKey
import onekey.data.ServiceType

public class com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl(
  coroutineScope: a_2<CoroutineScope2>,
  navigation: a_2<ServiceTypeListNavigation>,
  serviceTypes: a_2<ServiceTypeRepository>,
  results: a_2<Results>
) : ServiceTypeListViewModel.Source {
  public val coroutineScope: a_2<CoroutineScope2>

  public val navigation: a_2<ServiceTypeListNavigation>

  public val serviceTypes: a_2<ServiceTypeRepository>

  public val results: a_2<Results>

  init {
    this.coroutineScope = coroutineScope
    this.navigation = navigation
    this.serviceTypes = serviceTypes
    this.results = results
  }

  /**
   * Each call returns a new factory bound to this resultKey. The other dependencies are shared
   * from the constructor.
   */
  override fun create(resultKey: ResultKey<ServiceType>): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
      public open override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // get() is called on each dependency only when the factory's create runs. modelClass is
        // never checked, so the cast assumes a ServiceTypeListViewModel is requested.
        return ServiceTypeListViewModel(coroutineScope.get(), navigation.get(), serviceTypes.get(),
            results.get(), resultKey) as VM
      }
    }
  }
}
