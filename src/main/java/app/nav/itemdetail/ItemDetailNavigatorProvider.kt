/*
 * Factory for ItemDetailRoutes: each get() asks the provider for a SelectTrackerFragment.Navigator
 * and builds a new ItemDetailNavigator around it.
 */
package app.nav.itemdetail

import slider.Factory
import inject.Provider
import itemroutes.ItemDetailRoutes
import onekey.addflow.selecttracker.SelectTrackerFragment

class ItemDetailNavigatorProvider(
  private val selectTrackerProvider: Provider<SelectTrackerFragment.Navigator>
) : Factory<ItemDetailRoutes> {
  override fun get(): ItemDetailRoutes =
    ItemDetailNavigator(
      selectTracker = selectTrackerProvider.get()
    )
}
