/*
 * Builds a TrackingTagNavigatorImpl for dependency injection from four fragment factories. Three
 * of them come in as providers, and the education modal factory comes from a fixed provider
 * object. Each get() call calls get() on all four providers.
 */
package app.addflow.nav

import dagger.internal.Factory
import education.EducationModalFactoryProvider
import education.modal.EducationModalFragment
import existingitem.ExistingItemFragment
import javax.inject.Provider
import onekey.addflow.selecttracker.ProductSearchFragment
import onekey.addflow.selecttracker.TrackingTagProductFragment

class TrackingTagNavigatorFactory(
    private val existingItemFactory: Provider<ExistingItemFragment.Factory>,
    private val productSearchFactory: Provider<ProductSearchFragment.Factory>,
    private val productParamsFactory: Provider<TrackingTagProductFragment.Factory>
) : Factory<TrackingTagNavigatorImpl> {

    /**
     * Always this provider object; it is not supplied through the constructor.
     */
    private val educationModalFactory: Provider<EducationModalFragment.Factory> = EducationModalFactoryProvider

    override fun get(): TrackingTagNavigatorImpl =
        TrackingTagNavigatorImpl(
            educationModalFactory.get(),
            existingItemFactory.get(),
            productSearchFactory.get(),
            productParamsFactory.get()
        )
}
