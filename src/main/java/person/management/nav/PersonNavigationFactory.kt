package person.management.nav

import dagger.internal.Factory
import javax.inject.Provider
import com.ralvalia.mymilwaukee.people.management.EditPersonFragment
import com.ralvalia.mymilwaukee.people.management.Tangle_AppScope_FragmentInject_Module_Provide_EditPersonFragment_FactoryFactory

class PersonNavigationFactory(
    factoryProvider: Tangle_AppScope_FragmentInject_Module_Provide_EditPersonFragment_FactoryFactory,
) : Factory<PersonNavigation> {

    /**
     * The generated provider is held as Provider, so get resolves a factory on every call.
     */
    private val factoryProvider: Provider<EditPersonFragment.Factory> = factoryProvider

    override fun get() = PersonNavigation(factoryProvider.get())
}
