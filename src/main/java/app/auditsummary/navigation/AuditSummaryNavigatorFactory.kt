/*
 * Supplies AuditSummaryNavigator instances through Dagger's Factory interface. It resolves the
 * items-fragment factory from a provider only when get() is called.
 */
package app.auditsummary.navigation

import dagger.internal.Factory
import javax.inject.Provider
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.AuditSummaryItemsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.Tangle_AppScope_FragmentInject_Module_Provide_AuditSummaryItemsFragment_FactoryFactory

// Builds an AuditSummaryNavigator from the provider of its fragment factory.
class AuditSummaryNavigatorFactory(
    auditSummaryItemsFragmentFactory: Tangle_AppScope_FragmentInject_Module_Provide_AuditSummaryItemsFragment_FactoryFactory,
) : Factory<AuditSummaryNavigator> {
    /**
     * The Tangle_ factory class is accepted here as a Provider of AuditSummaryItemsFragment.Factory.
     */
    private val itemsFragmentFactory : Provider<AuditSummaryItemsFragment.Factory> = auditSummaryItemsFragmentFactory

    /**
     * Each call asks the provider for a fragment factory and builds a new navigator, so no
     * navigator is cached here.
     */
    override fun get() : AuditSummaryNavigator = AuditSummaryNavigator(itemsFragmentFactory.get())

    companion object {
        // A static creation entry point that mirrors the constructor and adds no logic of its own.
        @JvmStatic
        fun create(
            auditSummaryItemsFragmentFactory: Tangle_AppScope_FragmentInject_Module_Provide_AuditSummaryItemsFragment_FactoryFactory,
        ) : AuditSummaryNavigatorFactory = AuditSummaryNavigatorFactory(auditSummaryItemsFragmentFactory)
    }
}
