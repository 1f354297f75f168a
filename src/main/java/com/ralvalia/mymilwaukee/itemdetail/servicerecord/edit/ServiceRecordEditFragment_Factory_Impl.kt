/*
 * Implements the fragment's Factory by taking a fresh fragment from the delegate and attaching
 * both call arguments as its arguments bundle under fixed keys. The companion create wraps a
 * single instance in InstanceFactory, so the provider hands out that same Factory object.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit

import android.os.Bundle
import androidx.core.os.bundleOf
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary
import dagger.internal.InstanceFactory
import javax.inject.Provider

public class ServiceRecordEditFragment_Factory_Impl(
  public val delegateFactory: ServiceRecordEditFragment_Factory,
) : ServiceRecordEditFragment.Factory {
  public override fun create(serviceRecordSummaryParam: ServiceRecordSummary,
      params: InventoryItemViewModelParams): ServiceRecordEditFragment {
    // bundleOf throws if a value is a type a Bundle cannot hold, so both parameter types must be
    // storable, for example Parcelable or Serializable.
    val bundle: Bundle =
        bundleOf(
      Pair("service_record_summary_param", serviceRecordSummaryParam),
      Pair("inventory_item_view_model_params", params)
    )
    val fragment = delegateFactory.get()
    // The arguments are set before the fragment is returned to the caller.
    fragment.arguments = bundle
    return fragment
  }

  public companion object {
    @JvmStatic
    public fun create(
      delegateFactory: ServiceRecordEditFragment_Factory,
    ): Provider<ServiceRecordEditFragment.Factory> =
        InstanceFactory.create<ServiceRecordEditFragment.Factory>(ServiceRecordEditFragment_Factory_Impl(delegateFactory))
  }
}
