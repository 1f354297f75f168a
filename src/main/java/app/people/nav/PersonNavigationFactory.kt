package app.people.nav

import dagger.internal.Factory
import L9.a_2
import com.ralvalia.mymilwaukee.people.management.EditPersonFragment

class PersonNavigationFactory(private val factoryProvider: a_2<EditPersonFragment.Factory>) : Factory<PersonNavigationImpl> {
    /**
     * Calls factoryProvider.get() on every get(), building a new PersonNavigationImpl each time.
     */
    override fun get() = PersonNavigationImpl(factoryProvider.get())
}
