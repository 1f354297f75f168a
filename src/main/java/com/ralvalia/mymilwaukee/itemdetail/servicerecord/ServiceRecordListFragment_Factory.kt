package com.ralvalia.mymilwaukee.itemdetail.servicerecord

import dagger.internal.Factory
import apistatus.ApiStatus
import app.results.Results

/**
 * Builds a new ServiceRecordListFragment on each get(), taking the three dependencies from their
 * providers at that moment.
 */
class ServiceRecordListFragment_Factory(
    private val results: L9.a_2<Results>,
    private val apiStatus: L9.a_2<ApiStatus>,
    private val viewModelSource: L9.a_2<ServiceRecordListViewModel.Source>
) : Factory<ServiceRecordListFragment> {

    companion object {
        @JvmStatic
        fun create(results: L9.a_2<Results>, apiStatus: L9.a_2<ApiStatus>, viewModelSource: L9.a_2<ServiceRecordListViewModel.Source>): ServiceRecordListFragment_Factory =
            ServiceRecordListFragment_Factory(results, apiStatus, viewModelSource)

        /**
         * Constructs the fragment directly from already-resolved values, bypassing the providers.
         */
        @JvmStatic
        fun newInstance(results: Results, apiStatus: ApiStatus, viewModelSource: ServiceRecordListViewModel.Source): ServiceRecordListFragment =
            ServiceRecordListFragment(results, apiStatus, viewModelSource)
    }

    override fun get(): ServiceRecordListFragment = ServiceRecordListFragment_Factory.newInstance(results.get(), apiStatus.get(), viewModelSource.get())
}
