package app.people.nav

import G9.d_2
import L9.a_2
import com.ralvalia.mymilwaukee.people.management.EditPersonFragment

class PersonNavigationFactory(private val factoryProvider: a_2<EditPersonFragment.Factory>) : d_2<PersonNavigationImpl> {
    /**
     * Calls factoryProvider.get() on every get(), building a new PersonNavigationImpl each time.
     */
    override fun get() = PersonNavigationImpl(factoryProvider.get())
}
