/*
 * Implements AuditSummaryFragment.Factory by taking a new fragment from the Dagger factory and
 * attaching the PlaceAudit to it.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary

import androidx.core.os.bundleOf
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.PlaceAudit
import dagger.internal.InstanceFactory
import javax.inject.Provider

public class AuditSummaryFragment_Factory_Impl(
    public val delegateFactory: AuditSummaryFragment_Factory
) : AuditSummaryFragment.Factory {
    public override fun create(placeAuditParam: PlaceAudit): AuditSummaryFragment =
            delegateFactory.get().apply {
                // Keeping the audit in the arguments bundle under "place_audit_param" lets the
                // framework restore it when the fragment is recreated.
                arguments = bundleOf("place_audit_param" to placeAuditParam)
            }

    public companion object {
        /**
         * The provider wraps a single Impl, so every request for the Factory receives that same
         * object.
         */
        @JvmStatic
        public fun create(delegateFactory: AuditSummaryFragment_Factory):
                Provider<AuditSummaryFragment.Factory> =
                InstanceFactory.create<AuditSummaryFragment.Factory>(AuditSummaryFragment_Factory_Impl(delegateFactory))
    }
}
