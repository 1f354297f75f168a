/*
 * Dagger factory whose get() asks the injected Results provider for a value on every call and
 * wraps it in a new ItemDetailRewriteFragment.
 */
package app.devicedetail

import app.results.Results
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment

/** Creates an [ItemDetailRewriteFragment] from the provided [Results]. */
class ItemDetailProvider(
  @JvmField val results: javax.inject.Provider<Results>,
) : dagger.internal.Factory<ItemDetailRewriteFragment> {

  override fun get(): ItemDetailRewriteFragment {
    return ItemDetailRewriteFragment(results.get())
  }
}
