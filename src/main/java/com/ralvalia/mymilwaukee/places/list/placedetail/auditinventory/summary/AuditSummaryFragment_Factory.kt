/*
 * Dagger factory that builds AuditSummaryFragment from providers of a DateProvider and a
 * LocationSettings.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary

import dagger.internal.Factory
import javax.inject.Provider
import settings.LocationSettings
import time.DateProvider

public class AuditSummaryFragment_Factory(
    internal val dateProvider: Provider<DateProvider>,
    internal val permissions: Provider<LocationSettings>
) : Factory<AuditSummaryFragment> {
    /**
     * Each get() reads both providers again and constructs a new fragment, so no instance is kept
     * here.
     */
    public override fun get(): AuditSummaryFragment = newInstance(dateProvider.get(),
            permissions.get())

    public companion object {
        @JvmStatic
        public fun create(
            dateProvider: Provider<DateProvider>,
            permissions: Provider<LocationSettings>
        ): AuditSummaryFragment_Factory = AuditSummaryFragment_Factory(dateProvider, permissions)

        // newInstance bypasses the providers and calls the constructor directly with objects the
        // caller already has.
        @JvmStatic
        public fun newInstance(
            dateProvider: DateProvider,
            permissions: LocationSettings
        ): AuditSummaryFragment = AuditSummaryFragment(dateProvider, permissions)
    }
}
