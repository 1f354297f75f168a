/*
 * Wraps the fragment provider from Tangle_AppScope_Fragment_Module as a Dagger Factory. Unlike the
 * fragment-factory factory, it resolves both Providers on every get and passes the resulting
 * values on.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import apistatus.ApiStatus
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.core.NetworkMonitor

public class Tangle_AppScope_Fragment_Module_Companion_Provide_ServiceRecordUploadsFragmentFactory(
    public val network: Provider<NetworkMonitor>,
    public val apiStatus: Provider<ApiStatus>,
) : Factory<ServiceRecordUploadsFragment> {
    /**
     * network.get runs before apiStatus.get, in argument order.
     */
    public override fun `get`(): ServiceRecordUploadsFragment =
            provide_ServiceRecordUploadsFragment(network.get(), apiStatus.get())

    public companion object {
        // Throws NullPointerException with the given message if the module returns null.
        @JvmStatic
        public fun provide_ServiceRecordUploadsFragment(network: NetworkMonitor,
                apiStatus: ApiStatus): ServiceRecordUploadsFragment =
                Preconditions.checkNotNull(Tangle_AppScope_Fragment_Module.provide_ServiceRecordUploadsFragment(network,
                apiStatus), "Cannot return null from a non-@Nullable @Provides method")

        // Same as the constructor; the Providers are kept, not resolved.
        @JvmStatic
        public fun create(network: Provider<NetworkMonitor>, apiStatus: Provider<ApiStatus>):
                Tangle_AppScope_Fragment_Module_Companion_Provide_ServiceRecordUploadsFragmentFactory
                = Tangle_AppScope_Fragment_Module_Companion_Provide_ServiceRecordUploadsFragmentFactory(network,
                apiStatus)
    }
}
