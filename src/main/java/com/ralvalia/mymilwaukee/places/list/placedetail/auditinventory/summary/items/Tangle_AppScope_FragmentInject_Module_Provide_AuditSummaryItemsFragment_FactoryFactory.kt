package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items

import javax.inject.Provider

/** Provides the audit summary items' factory, which puts the list's params into the fragment's arguments. */
object Tangle_AppScope_FragmentInject_Module_Provide_AuditSummaryItemsFragment_FactoryFactory : Provider<AuditSummaryItemsFragment.Factory> {
    override fun get(): AuditSummaryItemsFragment.Factory =
        AuditSummaryItemsFragment_Factory_Impl.create(AuditSummaryItemsFragment_Factory).get()
}
