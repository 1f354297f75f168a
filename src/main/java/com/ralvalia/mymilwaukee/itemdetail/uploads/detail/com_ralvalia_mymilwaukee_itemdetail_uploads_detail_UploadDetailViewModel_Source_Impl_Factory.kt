/*
 * Builds the source object for the upload-detail view model from eight providers: the scope,
 * navigation, results, uploads repository, API status, network monitor, Firebase logger and
 * resource provider. The companion's create wraps the providers into a factory, and get hands
 * those same providers to newInstance, which passes them on in the same order to the source's
 * constructor. Each get call returns a fresh source that holds the providers themselves.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads.detail

import app.api.ApiStatus
import app.coroutines.CoroutineScope2
import app.core.NetworkMonitor
import app.di.Factory
import app.di.Provider
import app.results.Results
import app.uploads.UploadsRepository
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import firebase.FirebaseLogger

class com_ralvalia_mymilwaukee_itemdetail_uploads_detail_UploadDetailViewModel_Source_Impl_Factory(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val navigation: Provider<UploadDetailNavigation>,
    private val results: Provider<Results>,
    private val uploads: Provider<UploadsRepository>,
    private val apiStatus: Provider<ApiStatus>,
    private val network: Provider<NetworkMonitor>,
    private val firebase: Provider<FirebaseLogger>,
    private val resourceProvider: Provider<ResourceProvider>
) : Factory<com_ralvalia_mymilwaukee_itemdetail_uploads_detail_UploadDetailViewModel_Source_Impl> {

    override fun get(): com_ralvalia_mymilwaukee_itemdetail_uploads_detail_UploadDetailViewModel_Source_Impl {
        // Passes the Provider wrappers, not their values, so resolving each dependency is left to
        // the source; LoadingFragment_Factory, by contrast, calls get on its provider here.
        return newInstance(coroutineScope, navigation, results, uploads, apiStatus, network, firebase, resourceProvider)
    }

    companion object {

        @JvmStatic
        fun create(
            coroutineScope: Provider<CoroutineScope2>,
            navigation: Provider<UploadDetailNavigation>,
            results: Provider<Results>,
            uploads: Provider<UploadsRepository>,
            apiStatus: Provider<ApiStatus>,
            network: Provider<NetworkMonitor>,
            firebase: Provider<FirebaseLogger>,
            resourceProvider: Provider<ResourceProvider>
        ): com_ralvalia_mymilwaukee_itemdetail_uploads_detail_UploadDetailViewModel_Source_Impl_Factory {
            // Only stores the providers; no source is built until get is called.
            return com_ralvalia_mymilwaukee_itemdetail_uploads_detail_UploadDetailViewModel_Source_Impl_Factory(
                coroutineScope, navigation, results, uploads, apiStatus, network, firebase, resourceProvider)
        }

        @JvmStatic
        fun newInstance(
            coroutineScope: Provider<CoroutineScope2>,
            navigation: Provider<UploadDetailNavigation>,
            results: Provider<Results>,
            uploads: Provider<UploadsRepository>,
            apiStatus: Provider<ApiStatus>,
            network: Provider<NetworkMonitor>,
            firebase: Provider<FirebaseLogger>,
            resourceProvider: Provider<ResourceProvider>
        ): com_ralvalia_mymilwaukee_itemdetail_uploads_detail_UploadDetailViewModel_Source_Impl {
            // Builds the source directly, with no factory in between, for callers that already
            // hold the providers.
            return com_ralvalia_mymilwaukee_itemdetail_uploads_detail_UploadDetailViewModel_Source_Impl(
                coroutineScope, navigation, results, uploads, apiStatus, network, firebase, resourceProvider)
        }
    }
}
