/*
 * Builds PendingServiceRecordUploadsFragment instances from four injected dependencies. create
 * wraps the four Providers in a factory. Each get() call asks every Provider for a value and
 * passes the values to newInstance in constructor order: network, apiStatus, results,
 * viewModelSource. newInstance can also be called directly with ready values, without any
 * Providers.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending

import dagger.internal.Factory
import javax.inject.Provider
import app.api.ApiStatus
import app.core.NetworkMonitor
import app.results.Results

class PendingServiceRecordUploadsFragment_Factory(
    private val network: Provider<NetworkMonitor>,
    private val apiStatus: Provider<ApiStatus>,
    private val results: Provider<Results>,
    private val viewModelSource: Provider<PendingServiceRecordUploadsViewModel.Source>
) : Factory<PendingServiceRecordUploadsFragment> {

    /**
     * get() calls Provider.get() again on every call. Whether a fresh or shared instance comes
     * back depends on how each Provider is bound.
     */
    override fun get(): PendingServiceRecordUploadsFragment {
        return newInstance(
            network.get(),
            apiStatus.get(),
            results.get(),
            viewModelSource.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            network: Provider<NetworkMonitor>,
            apiStatus: Provider<ApiStatus>,
            results: Provider<Results>,
            viewModelSource: Provider<PendingServiceRecordUploadsViewModel.Source>
        ): PendingServiceRecordUploadsFragment_Factory {
            return PendingServiceRecordUploadsFragment_Factory(
                network,
                apiStatus,
                results,
                viewModelSource
            )
        }

        @JvmStatic
        fun newInstance(
            network: NetworkMonitor,
            apiStatus: ApiStatus,
            results: Results,
            viewModelSource: PendingServiceRecordUploadsViewModel.Source
        ): PendingServiceRecordUploadsFragment {
            // The argument order must match the fragment's constructor parameters.
            return PendingServiceRecordUploadsFragment(
                network,
                apiStatus,
                results,
                viewModelSource
            )
        }
    }
}
