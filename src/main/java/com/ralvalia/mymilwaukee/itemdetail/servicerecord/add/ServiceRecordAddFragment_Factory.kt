/*
 * Dagger factory for ServiceRecordAddFragment. It holds providers for the results handler and the
 * view model source, and builds the fragment through its constructor. create wraps the providers,
 * while newInstance takes values that have already been resolved.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.add

import dagger.internal.Factory
import javax.inject.Provider

import app.results.Results

class ServiceRecordAddFragment_Factory(
  private val results: Provider<Results>,
  private val viewModelSource: Provider<ServiceRecordAddViewModel.Source>
) : Factory<ServiceRecordAddFragment> {
  /**
   * Resolves both providers on every call, so each get yields a new fragment built from whatever
   * the providers return at that moment.
   */
  override fun get(): ServiceRecordAddFragment = newInstance(results.get(),
      viewModelSource.get())

  companion object {
    @JvmStatic
    fun create(results: Provider<Results>,
        viewModelSource: Provider<ServiceRecordAddViewModel.Source>):
        ServiceRecordAddFragment_Factory = ServiceRecordAddFragment_Factory(results,
        viewModelSource)

    @JvmStatic
    fun newInstance(results: Results, viewModelSource: ServiceRecordAddViewModel.Source):
        ServiceRecordAddFragment = ServiceRecordAddFragment(results, viewModelSource)
  }
}
