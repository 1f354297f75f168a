/*
 * Implements the fragment's factory interface: create packs the service record summary into an
 * arguments bundle, takes a new fragment from the delegate factory and attaches the bundle before
 * returning it. The companion wraps one such factory in a Dagger provider.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote

import androidx.core.os.bundleOf
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary
import dagger.internal.InstanceFactory
import javax.inject.Provider

class ServiceRecordEditNoteFragment_Factory_Impl(
  val delegateFactory: ServiceRecordEditNoteFragment_Factory,
) : ServiceRecordEditNoteFragment.Factory {
  override fun create(serviceRecordSummaryParam: ServiceRecordSummary):
      ServiceRecordEditNoteFragment {
    val `args` = bundleOf("service_record_summary_param" to
        serviceRecordSummaryParam)
    val `fragment` = delegateFactory.get()
    `fragment`.setArguments(`args`)
    return `fragment`
  }

  public companion object {
    @JvmStatic
    public
        fun create(delegateFactory: ServiceRecordEditNoteFragment_Factory):
        Provider<ServiceRecordEditNoteFragment.Factory> =
        InstanceFactory.create(ServiceRecordEditNoteFragment_Factory_Impl(delegateFactory))
  }
}
