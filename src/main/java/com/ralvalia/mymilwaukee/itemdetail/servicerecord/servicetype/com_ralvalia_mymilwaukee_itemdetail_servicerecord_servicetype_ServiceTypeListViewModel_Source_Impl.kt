/*
 * Builds ServiceTypeListViewModel instances that combine injected dependencies with a result key
 * chosen at runtime. The four providers are kept as passed, and create returns a
 * ViewModelProvider.Factory that captures the key.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype

import coroutines.CoroutineScope2
import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.results.Results
import servicetypes.ServiceTypeRepository
import onekey.base.ui.navigation.results.ResultKey
import onekey.data.ServiceType

public class com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl(
  coroutineScope: Provider<CoroutineScope2>,
  navigation: Provider<ServiceTypeListNavigation>,
  serviceTypes: Provider<ServiceTypeRepository>,
  results: Provider<Results>
) : ServiceTypeListViewModel.Source {
  public val coroutineScope: Provider<CoroutineScope2>

  public val navigation: Provider<ServiceTypeListNavigation>

  public val serviceTypes: Provider<ServiceTypeRepository>

  public val results: Provider<Results>

  init {
    this.coroutineScope = coroutineScope
    this.navigation = navigation
    this.serviceTypes = serviceTypes
    this.results = results
  }

  override fun create(resultKey: ResultKey<ServiceType>): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
      public open override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // Each provider's get() runs whenever this factory makes a model, not when
        // create(resultKey) is called. modelClass is not read, and the built model is cast to VM
        // unchecked.
        return ServiceTypeListViewModel(coroutineScope.get(), navigation.get(), serviceTypes.get(),
            results.get(), resultKey) as VM
      }
    }
  }
}
