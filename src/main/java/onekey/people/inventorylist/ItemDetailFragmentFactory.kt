package onekey.people.inventorylist

import G9.d_2
import L9.a_2

class ItemDetailFragmentFactory(viewModelFactoryProvider: ViewModelFactoryProviderFactory) : d_2<ItemDetailFragment> {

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
