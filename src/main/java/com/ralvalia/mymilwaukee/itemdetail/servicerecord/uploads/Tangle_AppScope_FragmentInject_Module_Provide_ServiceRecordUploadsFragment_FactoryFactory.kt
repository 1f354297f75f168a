/*
 * Exposes the fragment-factory provider of Tangle_AppScope_FragmentInject_Module as a Dagger
 * Factory. The two Providers are stored and forwarded unresolved on each get, so the module
 * chooses when network and apiStatus are read. The static provide function adds a non-null check.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import apistatus.ApiStatus
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.core.NetworkMonitor

public class Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordUploadsFragment_FactoryFactory(
    public val network: Provider<NetworkMonitor>,
    public val apiStatus: Provider<ApiStatus>,
) : Factory<ServiceRecordUploadsFragment.Factory> {
    /**
     * Delegates to the companion function on every call, without caching.
     */
    public override fun `get`(): ServiceRecordUploadsFragment.Factory =
            provide_ServiceRecordUploadsFragment_Factory(network, apiStatus)

    public companion object {
        // Throws NullPointerException with the given message if the module returns null.
        @JvmStatic
        public fun provide_ServiceRecordUploadsFragment_Factory(network: Provider<NetworkMonitor>,
                apiStatus: Provider<ApiStatus>): ServiceRecordUploadsFragment.Factory =
                Preconditions.checkNotNull(Tangle_AppScope_FragmentInject_Module.provide_ServiceRecordUploadsFragment_Factory(network,
                apiStatus), "Cannot return null from a non-@Nullable @Provides method")

        // Equivalent to calling the constructor with the same two Providers.
        @JvmStatic
        public fun create(network: Provider<NetworkMonitor>, apiStatus: Provider<ApiStatus>):
                Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordUploadsFragment_FactoryFactory
                = Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordUploadsFragment_FactoryFactory(network,
                apiStatus)
    }
}
