/*
 * Builds a ServiceRecordUploadsFragment.Factory by wrapping the network and apiStatus Providers in
 * ServiceRecordUploadsFragment_Factory, then in ServiceRecordUploadsFragment_Factory_Impl, and
 * returning the result of its get.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import apistatus.ApiStatus
import javax.inject.Provider
import app.core.NetworkMonitor

object Tangle_AppScope_FragmentInject_Module {
    fun provide_ServiceRecordUploadsFragment_Factory(network: Provider<NetworkMonitor>,
            apiStatus: Provider<ApiStatus>): ServiceRecordUploadsFragment.Factory {
        return ServiceRecordUploadsFragment_Factory_Impl.create(
                ServiceRecordUploadsFragment_Factory.create(network, apiStatus)).get()
    }
}
