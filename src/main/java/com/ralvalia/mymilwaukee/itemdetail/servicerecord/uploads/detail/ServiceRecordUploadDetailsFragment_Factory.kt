/*
 * Dagger factory for the fragment. create() wraps a provider of the view-model source. Each get()
 * asks that provider for a source and passes it to newInstance, which calls the fragment
 * constructor directly.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail

import dagger.internal.Factory
import javax.inject.Provider

class ServiceRecordUploadDetailsFragment_Factory(viewModelSource: Provider<ServiceRecordUploadDetailsViewModel.Source>) :
    Factory<ServiceRecordUploadDetailsFragment> {
    private val viewModelSourceProvider: Provider<ServiceRecordUploadDetailsViewModel.Source> = viewModelSource

    /**
     * The provider is asked again on every call, and each call returns a new fragment.
     */
    override fun get(): ServiceRecordUploadDetailsFragment
        = newInstance(viewModelSourceProvider.get())

    companion object {
        @JvmStatic
        fun create(viewModelSource: Provider<ServiceRecordUploadDetailsViewModel.Source>): ServiceRecordUploadDetailsFragment_Factory {
            return ServiceRecordUploadDetailsFragment_Factory(viewModelSource)
        }

        @JvmStatic
        fun newInstance(viewModelSource: ServiceRecordUploadDetailsViewModel.Source): ServiceRecordUploadDetailsFragment {
            return ServiceRecordUploadDetailsFragment(viewModelSource)
        }
    }
}
