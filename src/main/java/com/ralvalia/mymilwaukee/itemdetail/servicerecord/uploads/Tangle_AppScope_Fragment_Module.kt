/*
 * Declares a binding of ServiceRecordUploadsFragment as a Fragment, plus a companion function that
 * builds the fragment from a NetworkMonitor and an ApiStatus.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import androidx.fragment.app.Fragment
import apistatus.ApiStatus
import app.core.NetworkMonitor

interface Tangle_AppScope_Fragment_Module {

    public fun bind_ServiceRecordUploadsFragment(fragment: ServiceRecordUploadsFragment): Fragment

    public companion object {
        /**
         * Takes resolved values, not Providers, and delegates to
         * ServiceRecordUploadsFragment_Factory.newInstance.
         */
        public fun provide_ServiceRecordUploadsFragment(network: NetworkMonitor, apiStatus: ApiStatus):
                ServiceRecordUploadsFragment = ServiceRecordUploadsFragment_Factory.newInstance(network,
                apiStatus)
    }
}
