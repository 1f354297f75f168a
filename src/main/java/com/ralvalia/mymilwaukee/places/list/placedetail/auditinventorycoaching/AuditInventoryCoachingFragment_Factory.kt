/*
 * Dagger Factory for the coaching fragment. create wraps a Source provider. Each get() call asks
 * that provider for a Source and passes it to newInstance, which calls the fragment's constructor
 * directly.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching

import dagger.internal.Factory
import javax.inject.Provider

class AuditInventoryCoachingFragment_Factory(
    private val viewModelSource: Provider<AuditInventoryCoachingViewModel.Source>,
) : Factory<AuditInventoryCoachingFragment> {

    override fun get(): AuditInventoryCoachingFragment {
        return newInstance(viewModelSource.get())
    }

    companion object {
        @JvmStatic
        fun create(
            viewModelSource: Provider<AuditInventoryCoachingViewModel.Source>
        ): AuditInventoryCoachingFragment_Factory {
            return AuditInventoryCoachingFragment_Factory(
                viewModelSource
            )
        }

        @JvmStatic
        fun newInstance(viewModelSource: AuditInventoryCoachingViewModel.Source): AuditInventoryCoachingFragment {
            return AuditInventoryCoachingFragment(viewModelSource)
        }
    }
}
