/*
 * Holds eight dependency providers and turns them, plus a result key and initial upload params,
 * into a ViewModelProvider.Factory for PendingServiceRecordUploadsViewModel. The providers are
 * only read when that factory's create runs, and each such call invokes get on every provider once
 * before building the view model.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending

import scope.CoroutineScope2
import javax.inject.Provider
import status.ApiStatus
import app.photo.PhotoUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.results.Results
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import onekey.base.ui.navigation.results.ResultKey

class com_ralvalia_mymilwaukee_itemdetail_servicerecord_uploads_pending_PendingServiceRecordUploadsViewModel_Source_Impl : PendingServiceRecordUploadsViewModel.Source {
  val coroutineScope: Provider<CoroutineScope2>

  val navigationServiceRecord: Provider<PendingServiceRecordUploadsNavigation>

  val apiStatus: Provider<ApiStatus>

  val network: Provider<NetworkMonitor>

  val photoUtils: Provider<PhotoUtils>

  val imageUtil: Provider<ImageFileHelper>

  val resourceProvider: Provider<ResourceProvider>

  val results: Provider<Results>

  constructor(
    coroutineScope: Provider<CoroutineScope2>,
    navigationServiceRecord: Provider<PendingServiceRecordUploadsNavigation>,
    apiStatus: Provider<ApiStatus>,
    network: Provider<NetworkMonitor>,
    photoUtils: Provider<PhotoUtils>,
    imageUtil: Provider<ImageFileHelper>,
    resourceProvider: Provider<ResourceProvider>,
    results: Provider<Results>,
  ) {
    // Each provider is stored unchanged and none is invoked here, so building this object resolves
    // no dependencies.
    this.coroutineScope = coroutineScope
    this.navigationServiceRecord = navigationServiceRecord
    this.apiStatus = apiStatus
    this.network = network
    this.photoUtils = photoUtils
    this.imageUtil = imageUtil
    this.resourceProvider = resourceProvider
    this.results = results
  }

  // Returns a factory that builds the view model from the injected providers plus the given key and params
  override fun create(
    resultKey: ResultKey<PendingServiceRecordUploadParams>,
    initialPendingServiceRecordUploadParam: PendingServiceRecordUploadParams,
  ): ViewModelProvider.Factory {
    // The anonymous factory captures resultKey and the initial params, so every view model it
    // builds receives those same two values.
    return object : ViewModelProvider.Factory {
      /**
       * modelClass is never read. Whatever class is requested, a
       * PendingServiceRecordUploadsViewModel is built and cast to VM, and type erasure leaves that
       * cast unchecked.
       */
      @Suppress("UNCHECKED_CAST")
      override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // Arguments follow the view model constructor's order: the eight resolved dependencies
        // first, then the per-screen key and params.
        return PendingServiceRecordUploadsViewModel(
          coroutineScope.get(),
          navigationServiceRecord.get(),
          apiStatus.get(),
          network.get(),
          photoUtils.get(),
          imageUtil.get(),
          resourceProvider.get(),
          results.get(),
          resultKey,
          initialPendingServiceRecordUploadParam,
        ) as VM
      }
    }
  }
}
