package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching

import dagger.internal.Factory
import L9.a_2

/**
 * get() builds a new fragment on every call, and no instance is kept.
 */
class AuditInventoryCoachingFragment_Factory(
    private val viewModelSource: a_2<AuditInventoryCoachingViewModel.Source>,
) : Factory<AuditInventoryCoachingFragment> {

    override fun get(): AuditInventoryCoachingFragment {
        return newInstance(viewModelSource.get())
    }

    companion object {
        @JvmStatic
        fun create(
            viewModelSource: a_2<AuditInventoryCoachingViewModel.Source>
        ): AuditInventoryCoachingFragment_Factory {
            return AuditInventoryCoachingFragment_Factory(
                viewModelSource
            )
        }

        /**
         * This lets callers build the fragment from a Source they already hold.
         */
        @JvmStatic
        fun newInstance(viewModelSource: AuditInventoryCoachingViewModel.Source): AuditInventoryCoachingFragment {
            return AuditInventoryCoachingFragment(viewModelSource)
        }
    }
}
