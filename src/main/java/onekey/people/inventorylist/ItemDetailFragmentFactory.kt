package onekey.people.inventorylist

import dagger.internal.Factory
import L9.a_2

class ItemDetailFragmentFactory(viewModelFactoryProvider: ViewModelFactoryProviderFactory) : Factory<ItemDetailFragment> {

  /**
   * Only the outer type is checked at runtime. The type argument is erased.
   */
  @Suppress("UNCHECKED_CAST")
  val provider: a_2<PersonInventoryListViewModel.ViewModelFactory> =
      viewModelFactoryProvider as a_2<PersonInventoryListViewModel.ViewModelFactory>

  override fun get(): ItemDetailFragment {
    // A new fragment is built on each call.
    return ItemDetailFragment(provider.get())
  }
}
