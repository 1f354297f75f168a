/*
 * A Dagger factory for NewFeaturesPeopleDialogFragment. Each get call asks the provider for a
 * RoleSelectionViewModelFactory and passes that instance to the new fragment's constructor.
 */
package role.selection

import dagger.internal.Factory
import javax.inject.Provider

class NewFeaturesPeopleDialogFragmentFactory(
    private val factoryProvider: Provider<RoleSelectionViewModelFactory>
) : Factory<NewFeaturesPeopleDialogFragment> {

    override fun get(): NewFeaturesPeopleDialogFragment {

        factoryProvider.get().run {

            return NewFeaturesPeopleDialogFragment(
                factory = this
            )
        }
    }

}
