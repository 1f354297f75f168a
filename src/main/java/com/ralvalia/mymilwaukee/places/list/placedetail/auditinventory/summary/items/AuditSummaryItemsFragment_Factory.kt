/*
 * Supplies AuditSummaryItemsFragment instances with no arguments; create returns this singleton
 * object and each get builds a new fragment.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items

import dagger.internal.Factory

object AuditSummaryItemsFragment_Factory
    : Factory<AuditSummaryItemsFragment> {

    override fun get(): AuditSummaryItemsFragment {
        return newInstance()
    }

    @JvmStatic
    fun create(): AuditSummaryItemsFragment_Factory = this

    @JvmStatic
    fun newInstance() = AuditSummaryItemsFragment()
}
