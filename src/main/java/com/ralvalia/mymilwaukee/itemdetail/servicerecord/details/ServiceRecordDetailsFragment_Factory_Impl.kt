/*
 * Implements ServiceRecordDetailsFragment.Factory by taking a new fragment from the delegate and
 * attaching the params as its arguments.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.details

import androidx.core.os.bundleOf
import dagger.internal.InstanceFactory
import javax.inject.Provider

class ServiceRecordDetailsFragment_Factory_Impl(
  val delegateFactory: ServiceRecordDetailsFragment_Factory,
) : ServiceRecordDetailsFragment.Factory {
  override fun create(serviceRecordDetailParams: ServiceRecordDetailsParams):
      ServiceRecordDetailsFragment = delegateFactory.get().apply {
    // Replaces any prior arguments; code reading the params back must use the key
    // "service_record_detail_params" exactly.
    arguments = bundleOf(
        Pair("service_record_detail_params", serviceRecordDetailParams))
  }

  public companion object {
    /**
     * The provider returns this one Impl on every get.
     */
    @JvmStatic
    public fun create(delegateFactory: ServiceRecordDetailsFragment_Factory):
        Provider<ServiceRecordDetailsFragment.Factory> =
        InstanceFactory.create(ServiceRecordDetailsFragment_Factory_Impl(delegateFactory))
  }
}
