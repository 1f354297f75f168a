/*
 * Dagger factory that builds a new PersonNavigationImpl on each get(), taking the
 * EditPersonFragment factory from the provider at that moment.
 */
package app.people.nav

import dagger.internal.Factory
import javax.inject.Provider
import com.ralvalia.mymilwaukee.people.management.EditPersonFragment

class PersonNavigationFactory(private val factoryProvider: Provider<EditPersonFragment.Factory>) : Factory<PersonNavigationImpl> {
    override fun get() = PersonNavigationImpl(factoryProvider.get())
}
