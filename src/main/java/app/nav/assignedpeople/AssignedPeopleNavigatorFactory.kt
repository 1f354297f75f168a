/*
 * Builds an AssignedPeopleNavigator on demand, taking a fresh EditPersonFragment.Factory from the
 * injected provider on each get() call and returning it typed as Any.
 */
package app.nav.assignedpeople

import com.ralvalia.mymilwaukee.people.management.EditPersonFragment
import com.ralvalia.mymilwaukee.people.management.Tangle_AppScope_FragmentInject_Module_Provide_EditPersonFragment_FactoryFactory
import slider.Factory
import inject.Provider

class AssignedPeopleNavigatorFactory(
    factoryProvider: Tangle_AppScope_FragmentInject_Module_Provide_EditPersonFragment_FactoryFactory
) : Factory<Any> {
    /**
     * The generated factory is stored through its Provider interface, and only get() is called on
     * it.
     */
    private val factoryProvider: Provider<EditPersonFragment.Factory> = factoryProvider

    override fun get(): Any =
        AssignedPeopleNavigator(
            editPersonFactory = factoryProvider.get()
        )
}
