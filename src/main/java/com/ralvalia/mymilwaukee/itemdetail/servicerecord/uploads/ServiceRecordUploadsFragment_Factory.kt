package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import apistatus.ApiStatus
import app.core.NetworkMonitor
import dagger.internal.Factory
import javax.inject.Provider

/** The fragment's factory in the shape that Tangle would generate it (the modules beside it call it); every get() builds a new fragment. */
class ServiceRecordUploadsFragment_Factory(
    private val network: Provider<NetworkMonitor>,
    private val apiStatus: Provider<ApiStatus>,
) : Factory<ServiceRecordUploadsFragment> {

    override fun get(): ServiceRecordUploadsFragment = newInstance(network.get(), apiStatus.get())

    companion object {
        @JvmStatic
        fun create(network: Provider<NetworkMonitor>, apiStatus: Provider<ApiStatus>) =
            ServiceRecordUploadsFragment_Factory(network, apiStatus)

        @JvmStatic
        fun newInstance(network: NetworkMonitor, apiStatus: ApiStatus) = ServiceRecordUploadsFragment(network, apiStatus)
    }
}
