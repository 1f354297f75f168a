/*
 * Binds and builds ServiceRecordUploadsViewModel for dependency injection. The @Binds method
 * exposes it as a plain ViewModel. The companion provider resolves each dependency from its
 * Provider and reads the one required argument, a ServiceRecordSummary, from the SavedStateHandle
 * before it calls the constructor. The handle must already hold that summary when the provider
 * runs, or construction fails.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import apistatus.ApiStatus
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.Binds
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineScope2
import permission.PermissionGuardFactory
import photo.PhotoUtils
import rolepermissions.RolePermissions
import servicerecords.ServiceRecordRepository
import app.core.ImageFileHelper
import app.core.NetworkMonitor

interface TangleViewModelScope_VMInject_Module {
    /**
     * Lets Dagger supply the concrete view model where this ViewModel binding is requested.
     */
    @Binds
    public
    fun multibind_ServiceRecordUploadsViewModel(viewModel: ServiceRecordUploadsViewModel): ViewModel

    public companion object {
        fun provide_ServiceRecordUploadsViewModel(coroutineScope: Provider<CoroutineScope>,
                navigation: Provider<ServiceRecordUploadsNavigation>,
                serviceRecords: Provider<ServiceRecordRepository>, accountPermissions: Provider<RolePermissions>,
                apiStatus: Provider<ApiStatus>, network: Provider<NetworkMonitor>,
                resourceProvider: Provider<ResourceProvider>, photoUtils: Provider<PhotoUtils>,
                imageUtil: Provider<ImageFileHelper>,
                permissionGuardFactory: Provider<PermissionGuardFactory>,
                savedStateHandleProvider: Provider<SavedStateHandle>):
                ServiceRecordUploadsViewModel {
            // The handle is fetched first, so a missing summary fails before any other dependency
            // is resolved.
            val savedState: SavedStateHandle = savedStateHandleProvider.get()
            val summary: ServiceRecordSummary? = savedState["service_record_summary_param"]
            // For example, a handle built without the service_record_summary_param key yields null
            // here, and error throws IllegalStateException with this message.
            if (summary == null) {
                error(
                        "Required parameter with name `service_record_summary_param` and type `com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary` is missing from SavedStateHandle.")
            }
            // The injected CoroutineScope must actually be a CoroutineScope2, or this cast throws
            // ClassCastException. Each call builds a new view model.
            return ServiceRecordUploadsViewModel(coroutineScope = coroutineScope.get() as CoroutineScope2,
                navigation = navigation.get(), serviceRecords = serviceRecords.get(),
                accountPermissions = accountPermissions.get(), apiStatus = apiStatus.get(),
                network = network.get(), resourceProvider = resourceProvider.get(),
                photoUtils = photoUtils.get(), imageUtil = imageUtil.get(),
                permissionGuardFactory = permissionGuardFactory.get(), serviceRecordSummaryParam = summary)
        }
    }
}
