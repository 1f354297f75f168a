/*
 * Implements AuditSummaryItemsFragment.Factory by taking a new fragment from the delegate and
 * attaching the params as its arguments. The companion wraps one Impl in a Provider that always
 * returns that same instance.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items

import androidx.core.os.bundleOf
import dagger.internal.InstanceFactory
import javax.inject.Provider

class AuditSummaryItemsFragment_Factory_Impl(
    val delegateFactory: AuditSummaryItemsFragment_Factory
) : AuditSummaryItemsFragment.Factory {

    override fun create(params: AuditSummaryItemsParams): AuditSummaryItemsFragment {
        // The params are stored as a Parcelable, which is why AuditSummaryItemsParams is
        // @Parcelize.
        val bundle = bundleOf("audit_summary_items_params" to params)
        return delegateFactory.get().apply {
            arguments = bundle
        }
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: AuditSummaryItemsFragment_Factory
        ): Provider<AuditSummaryItemsFragment.Factory> {
            return InstanceFactory.create(AuditSummaryItemsFragment_Factory_Impl(delegateFactory))
        }
    }
}
