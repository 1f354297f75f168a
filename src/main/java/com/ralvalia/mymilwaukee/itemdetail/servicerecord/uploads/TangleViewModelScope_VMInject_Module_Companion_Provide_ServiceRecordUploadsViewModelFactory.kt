/*
 * Adapts the companion provider of TangleViewModelScope_VMInject_Module to Dagger's Factory
 * interface. An instance keeps the eleven Providers it was created with. On each get it passes
 * them unchanged to the static provide function, which delegates to the module and checks that the
 * result is non-null. Because the Providers are passed on instead of their values, the module
 * decides when each dependency is resolved, and it reads the SavedStateHandle before the rest.
 * Callers either construct the factory directly or go through create, which does the same.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import androidx.lifecycle.SavedStateHandle
import apistatus.ApiStatus
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import permission.PermissionGuardFactory
import photo.PhotoUtils
import rolepermissions.RolePermissions
import servicerecords.ServiceRecordRepository
import app.core.ImageFileHelper
import app.core.NetworkMonitor

/**
 * Holds Providers, not instances, so nothing is resolved until get is called, and one factory can
 * build many view models.
 */
public class TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordUploadsViewModelFactory(
    public val coroutineScope: Provider<CoroutineScope>,
    public val navigation: Provider<ServiceRecordUploadsNavigation>,
    public val serviceRecords: Provider<ServiceRecordRepository>,
    public val accountPermissions: Provider<RolePermissions>,
    public val apiStatus: Provider<ApiStatus>,
    public val network: Provider<NetworkMonitor>,
    public val resourceProvider: Provider<ResourceProvider>,
    public val photoUtils: Provider<PhotoUtils>,
    public val imageUtil: Provider<ImageFileHelper>,
    public val permissionGuardFactory: Provider<PermissionGuardFactory>,
    public val savedStateHandleProvider: Provider<SavedStateHandle>,
) : Factory<ServiceRecordUploadsViewModel> {
    /**
     * Every call produces a fresh view model, because the module invokes the constructor each time
     * and nothing is cached here.
     */
    public override fun `get`(): ServiceRecordUploadsViewModel =
            provide_ServiceRecordUploadsViewModel(coroutineScope, navigation, serviceRecords,
            accountPermissions, apiStatus, network, resourceProvider, photoUtils, imageUtil,
            permissionGuardFactory, savedStateHandleProvider)

    public companion object {
        // Static entry point that works without a factory instance. A null result from the module
        // throws NullPointerException with the given message, and the module's
        // IllegalStateException for a missing summary passes through unchanged.
        @JvmStatic
        public fun provide_ServiceRecordUploadsViewModel(coroutineScope: Provider<CoroutineScope>,
                navigation: Provider<ServiceRecordUploadsNavigation>,
                serviceRecords: Provider<ServiceRecordRepository>, accountPermissions: Provider<RolePermissions>,
                apiStatus: Provider<ApiStatus>, network: Provider<NetworkMonitor>,
                resourceProvider: Provider<ResourceProvider>, photoUtils: Provider<PhotoUtils>,
                imageUtil: Provider<ImageFileHelper>,
                permissionGuardFactory: Provider<PermissionGuardFactory>,
                savedStateHandleProvider: Provider<SavedStateHandle>):
                ServiceRecordUploadsViewModel =
                Preconditions.checkNotNull(TangleViewModelScope_VMInject_Module.provide_ServiceRecordUploadsViewModel(coroutineScope,
                navigation, serviceRecords, accountPermissions, apiStatus, network, resourceProvider,
                photoUtils, imageUtil, permissionGuardFactory, savedStateHandleProvider),
                "Cannot return null from a non-@Nullable @Provides method")

        // Static constructor that takes the same arguments as the class constructor, in the same
        // order.
        @JvmStatic
        public fun create(coroutineScope: Provider<CoroutineScope>,
                navigation: Provider<ServiceRecordUploadsNavigation>,
                serviceRecords: Provider<ServiceRecordRepository>, accountPermissions: Provider<RolePermissions>,
                apiStatus: Provider<ApiStatus>, network: Provider<NetworkMonitor>,
                resourceProvider: Provider<ResourceProvider>, photoUtils: Provider<PhotoUtils>,
                imageUtil: Provider<ImageFileHelper>,
                permissionGuardFactory: Provider<PermissionGuardFactory>,
                savedStateHandleProvider: Provider<SavedStateHandle>):
                TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordUploadsViewModelFactory
                = TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordUploadsViewModelFactory(coroutineScope,
                navigation, serviceRecords, accountPermissions, apiStatus, network, resourceProvider,
                photoUtils, imageUtil, permissionGuardFactory, savedStateHandleProvider)
    }
}
