/*
 * Supplies instances of the view model Source_Impl through Dagger's Factory interface. The factory
 * keeps the eight providers it was built with. get forwards them to newInstance, which constructs
 * the Source_Impl, while create builds the factory itself from the same providers. Because the
 * providers are passed along rather than resolved, none of their get methods run here.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending

import dagger.internal.Factory
import scope.CoroutineScope2
import javax.inject.Provider
import status.ApiStatus
import app.photo.PhotoUtils
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.results.Results
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/**
 * Each constructor parameter is kept in a private field so that get can hand the same provider
 * objects to every instance it builds.
 */
public class com_ralvalia_mymilwaukee_itemdetail_servicerecord_uploads_pending_PendingServiceRecordUploadsViewModel_Source_Impl_Factory(
  private val coroutineScope: Provider<CoroutineScope2>,
  private val navigationServiceRecord: Provider<PendingServiceRecordUploadsNavigation>,
  private val apiStatus: Provider<ApiStatus>,
  private val network: Provider<NetworkMonitor>,
  private val photoUtils: Provider<PhotoUtils>,
  private val imageUtil: Provider<ImageFileHelper>,
  private val resourceProvider: Provider<ResourceProvider>,
  private val results: Provider<Results>,
) : Factory<com_ralvalia_mymilwaukee_itemdetail_servicerecord_uploads_pending_PendingServiceRecordUploadsViewModel_Source_Impl> {
  /**
   * Every call builds a fresh Source_Impl. The instances differ but share the provider objects
   * held by this factory.
   */
  public override fun `get`(): com_ralvalia_mymilwaukee_itemdetail_servicerecord_uploads_pending_PendingServiceRecordUploadsViewModel_Source_Impl =
      newInstance(coroutineScope, navigationServiceRecord, apiStatus, network, photoUtils, imageUtil,
      resourceProvider, results)

  public companion object {
    // Static entry point that wraps the providers in a new factory. @JvmStatic lets Java callers
    // use it without going through Companion.
    @JvmStatic
    public fun create(
      coroutineScope: Provider<CoroutineScope2>,
      navigationServiceRecord: Provider<PendingServiceRecordUploadsNavigation>,
      apiStatus: Provider<ApiStatus>,
      network: Provider<NetworkMonitor>,
      photoUtils: Provider<PhotoUtils>,
      imageUtil: Provider<ImageFileHelper>,
      resourceProvider: Provider<ResourceProvider>,
      results: Provider<Results>,
    ): com_ralvalia_mymilwaukee_itemdetail_servicerecord_uploads_pending_PendingServiceRecordUploadsViewModel_Source_Impl_Factory =
        com_ralvalia_mymilwaukee_itemdetail_servicerecord_uploads_pending_PendingServiceRecordUploadsViewModel_Source_Impl_Factory(coroutineScope,
        navigationServiceRecord, apiStatus, network, photoUtils, imageUtil, resourceProvider, results)

    // Constructs the Source_Impl directly, without a factory, passing the providers in its
    // constructor's order. get delegates here, so both paths build it the same way.
    @JvmStatic
    public fun newInstance(
      coroutineScope: Provider<CoroutineScope2>,
      navigationServiceRecord: Provider<PendingServiceRecordUploadsNavigation>,
      apiStatus: Provider<ApiStatus>,
      network: Provider<NetworkMonitor>,
      photoUtils: Provider<PhotoUtils>,
      imageUtil: Provider<ImageFileHelper>,
      resourceProvider: Provider<ResourceProvider>,
      results: Provider<Results>,
    ): com_ralvalia_mymilwaukee_itemdetail_servicerecord_uploads_pending_PendingServiceRecordUploadsViewModel_Source_Impl =
        com_ralvalia_mymilwaukee_itemdetail_servicerecord_uploads_pending_PendingServiceRecordUploadsViewModel_Source_Impl(coroutineScope, navigationServiceRecord,
        apiStatus, network, photoUtils, imageUtil, resourceProvider, results)
  }
}
