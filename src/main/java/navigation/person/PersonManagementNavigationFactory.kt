/*
 * Builds the person-management navigation on each get call, fetching the application context from
 * the injected provider at that moment.
 */
package navigation.person

import android.content.Context
import com.ralvalia.mymilwaukee.people.management.PersonManagementNavigation
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory
import factories.DependencyFactory
import providers.DependencyProvider

class PersonManagementNavigationFactory(
    provider: ApplicationModule_ProvideApplicationContextFactory,
) : DependencyFactory<PersonManagementNavigation> {
    /**
     * The context is read on each get call, not in the constructor.
     */
    private val contextProvider: DependencyProvider<Context> = provider

    override fun get(): PersonManagementNavigation {
        // Each call returns a new instance.
        return PersonManagementNavigationImpl(contextProvider.get())
    }
}
