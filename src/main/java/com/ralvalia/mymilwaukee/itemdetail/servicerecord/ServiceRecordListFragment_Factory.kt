/*
 * Builds a ServiceRecordListFragment from three injection providers, resolving them only when get
 * is called, so each call produces a new fragment. The static create wraps the providers in a
 * factory, and newInstance calls the fragment constructor directly with values that are already
 * resolved.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord

import dagger.internal.Factory
import apistatus.ApiStatus
import app.results.Results

class ServiceRecordListFragment_Factory(
    private val results: javax.inject.Provider<Results>,
    private val apiStatus: javax.inject.Provider<ApiStatus>,
    private val viewModelSource: javax.inject.Provider<ServiceRecordListViewModel.Source>
) : Factory<ServiceRecordListFragment> {

    companion object {
        @JvmStatic
        fun create(results: javax.inject.Provider<Results>, apiStatus: javax.inject.Provider<ApiStatus>, viewModelSource: javax.inject.Provider<ServiceRecordListViewModel.Source>): ServiceRecordListFragment_Factory =
            ServiceRecordListFragment_Factory(results, apiStatus, viewModelSource)

        @JvmStatic
        fun newInstance(results: Results, apiStatus: ApiStatus, viewModelSource: ServiceRecordListViewModel.Source): ServiceRecordListFragment =
            ServiceRecordListFragment(results, apiStatus, viewModelSource)
    }

    /**
     * Resolves the three providers in constructor order and hands the values to newInstance.
     */
    override fun get(): ServiceRecordListFragment = ServiceRecordListFragment_Factory.newInstance(results.get(), apiStatus.get(), viewModelSource.get())
}
