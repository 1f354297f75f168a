package person.management.nav

import dagger.internal.Factory
import L9.a_2
import com.ralvalia.mymilwaukee.people.management.EditPersonFragment
import com.ralvalia.mymilwaukee.people.management.Tangle_AppScope_FragmentInject_Module_Provide_EditPersonFragment_FactoryFactory

class PersonNavigationFactory(
    factoryProvider: Tangle_AppScope_FragmentInject_Module_Provide_EditPersonFragment_FactoryFactory,
) : Factory<PersonNavigation> {

    /**
     * The generated provider is held as a_2, so get resolves a factory on every call.
     */
    private val factoryProvider: a_2<EditPersonFragment.Factory> = factoryProvider

    override fun get() = PersonNavigation(factoryProvider.get())
}
