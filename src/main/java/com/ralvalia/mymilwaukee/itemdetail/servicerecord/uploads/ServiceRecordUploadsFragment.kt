package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary

/**
 * Placeholder: a service record's uploads (photos and documents) open here from the details screen
 * (`ServiceRecordNavigator.serviceRecordUploads`), but no file holds the screen; it takes the record's summary and shows nothing.
 */
class ServiceRecordUploadsFragment : Fragment() {

    fun interface Factory {
        fun create(serviceRecordSummaryParam: ServiceRecordSummary): ServiceRecordUploadsFragment
    }

    companion object {
        val factory = Factory { summary ->
            ServiceRecordUploadsFragment().apply { arguments = bundleOf("service_record_summary_param" to summary) }
        }
    }
}
