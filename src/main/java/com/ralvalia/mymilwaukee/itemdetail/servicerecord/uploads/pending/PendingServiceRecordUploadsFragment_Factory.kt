package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending

import dagger.internal.Factory
import L9.a_2
import app.api.ApiStatus
import app.core.NetworkMonitor
import app.results.Results

class PendingServiceRecordUploadsFragment_Factory(
    private val network: a_2<NetworkMonitor>,
    private val apiStatus: a_2<ApiStatus>,
    private val results: a_2<Results>,
    private val viewModelSource: a_2<PendingServiceRecordUploadsViewModel.Source>
) : Factory<PendingServiceRecordUploadsFragment> {

    /**
     * Builds a new fragment on every call. Argument order must match the fragment constructor:
     * network, apiStatus, results, viewModelSource.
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
            network: a_2<NetworkMonitor>,
            apiStatus: a_2<ApiStatus>,
            results: a_2<Results>,
            viewModelSource: a_2<PendingServiceRecordUploadsViewModel.Source>
        ): PendingServiceRecordUploadsFragment_Factory {
            return PendingServiceRecordUploadsFragment_Factory(
                network,
                apiStatus,
                results,
                viewModelSource
            )
        }

        /**
         * Builds the fragment straight from dependencies already in hand, bypassing the holders
         * passed to create.
         */
        @JvmStatic
        fun newInstance(
            network: NetworkMonitor,
            apiStatus: ApiStatus,
            results: Results,
            viewModelSource: PendingServiceRecordUploadsViewModel.Source
        ): PendingServiceRecordUploadsFragment {
            return PendingServiceRecordUploadsFragment(
                network,
                apiStatus,
                results,
                viewModelSource
            )
        }
    }
}
