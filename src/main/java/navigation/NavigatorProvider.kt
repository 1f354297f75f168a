/*
 * Each get builds a new ItemDetailNavigator and asks EducationModalFragmentFactoryProvider for the
 * modal fragment factory at that moment, not at construction.
 */
package navigation

import dagger.internal.Factory
import javax.inject.Provider
import education.modal.EducationModalFragment
import education.modal.EducationModalFragmentFactoryProvider

class NavigatorProvider : Factory<ItemDetailNavigator> {

    private val factory: Provider<EducationModalFragment.EducationModalFragmentFactory> = EducationModalFragmentFactoryProvider

    override fun get(): ItemDetailNavigator {
        return ItemDetailNavigator(factory.get())
    }
}
