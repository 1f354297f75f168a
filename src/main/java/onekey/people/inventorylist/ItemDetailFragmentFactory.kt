/*
 * Builds ItemDetailFragment instances for Dagger. It casts the given provider to a view-model
 * factory provider and fetches a factory from it on every get.
 */
package onekey.people.inventorylist

import dagger.internal.Factory
import javax.inject.Provider

class ItemDetailFragmentFactory(viewModelFactoryProvider: ViewModelFactoryProviderFactory) : Factory<ItemDetailFragment> {

  @Suppress("UNCHECKED_CAST")
  val provider: Provider<PersonInventoryListViewModel.ViewModelFactory> =
      viewModelFactoryProvider as Provider<PersonInventoryListViewModel.ViewModelFactory>

  override fun get(): ItemDetailFragment {
    return ItemDetailFragment(provider.get())
  }
}
