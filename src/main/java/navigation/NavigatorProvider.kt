package navigation

import dagger.internal.Factory
import L9.a_2
import education.modal.EducationModalFragment
import education.modal.EducationModalFragmentFactoryProvider

class NavigatorProvider : Factory<ItemDetailNavigator> {

    private val factory: a_2<EducationModalFragment.EducationModalFragmentFactory> = EducationModalFragmentFactoryProvider

    /**
     * Each call returns a new navigator and calls factory.get() again.
     */
    override fun get(): ItemDetailNavigator {
        return ItemDetailNavigator(factory.get())
    }
}
