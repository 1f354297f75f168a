/*
 * Builds a new ItemInfoFragment on each get call, taking the view-model factory from the provider
 * each time.
 */
package inventory.item.info

import dagger.internal.Factory
import javax.inject.Provider

class ItemInfoFragmentFactory(
  private val factory: Provider<ItemInfoViewModel.ItemItemViewModelFactory>
) : Factory<ItemInfoFragment> {

  override fun get(): ItemInfoFragment {
    return ItemInfoFragment(factory.get())
  }
}
