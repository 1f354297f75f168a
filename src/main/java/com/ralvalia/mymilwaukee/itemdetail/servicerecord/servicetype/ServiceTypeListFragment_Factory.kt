/*
 * Creates ServiceTypeListFragment instances for Dagger. get pulls a Results and a view model
 * source from the providers on each call and passes them to newInstance, while create only wraps
 * the providers without resolving them.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype

import app.results.Results
import dagger.internal.Factory
import javax.inject.Provider

class ServiceTypeListFragment_Factory(val results: Provider<Results>, val viewModelSource: Provider<ServiceTypeListViewModel.Source>) : Factory<ServiceTypeListFragment> {
  override fun get() = newInstance(results.get(), viewModelSource.get())

  companion object {
    @JvmStatic
    fun create(results: Provider<Results>, viewModelSource: Provider<ServiceTypeListViewModel.Source>) = ServiceTypeListFragment_Factory(results, viewModelSource)

    @JvmStatic
    fun newInstance(results: Results, viewModelSource: ServiceTypeListViewModel.Source) = ServiceTypeListFragment(results, viewModelSource)
  }
}
