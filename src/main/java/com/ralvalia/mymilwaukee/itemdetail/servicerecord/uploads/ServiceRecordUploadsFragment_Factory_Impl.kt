package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import androidx.core.os.bundleOf
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary
import dagger.internal.InstanceFactory
import javax.inject.Provider

/** [ServiceRecordUploadsFragment.Factory] in the shape that Tangle would generate it: the summary goes in the arguments, under the key that the view model's module reads. */
class ServiceRecordUploadsFragment_Factory_Impl(
    private val delegateFactory: ServiceRecordUploadsFragment_Factory,
) : ServiceRecordUploadsFragment.Factory {
    override fun create(serviceRecordSummaryParam: ServiceRecordSummary): ServiceRecordUploadsFragment =
        delegateFactory.get().apply { arguments = bundleOf("service_record_summary_param" to serviceRecordSummaryParam) }

    companion object {
        @JvmStatic
        fun create(delegateFactory: ServiceRecordUploadsFragment_Factory): Provider<ServiceRecordUploadsFragment.Factory> =
            InstanceFactory.create<ServiceRecordUploadsFragment.Factory>(ServiceRecordUploadsFragment_Factory_Impl(delegateFactory))
    }
}
