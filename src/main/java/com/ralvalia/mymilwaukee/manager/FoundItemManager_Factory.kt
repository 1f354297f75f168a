/*
 * Dagger factory for FoundItemManager that holds one provider per constructor dependency. get
 * resolves all ten providers in constructor order and passes the values to newInstance, which
 * calls the constructor directly. create only wraps the providers. Because every get call resolves
 * each provider anew, whether managers share a dependency depends on how that provider is scoped.
 */
package com.ralvalia.mymilwaukee.manager

import effects.ViewEffect
import missingitem.MissingItemDao
import dagger.internal.Factory
import coroutine.ToolCoroutineScope
import javax.inject.Provider
import founditem.FoundItemDao
import nearby.NearbyCache
import onekey.inventory.dao.InventoryItemDao
import time.DateProvider
import com.ralvalia.onekey.core.BackgroundState
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventQueue
import com.ralvalia.onekey.core.util.resources.ResourceProvider

class FoundItemManager_Factory(
    private val backgroundState: Provider<BackgroundState>,
    private val dateProvider: Provider<DateProvider>,
    private val foundItemDao: Provider<FoundItemDao>,
    private val inventoryItems: Provider<InventoryItemDao>,
    private val coroutineScope: Provider<ToolCoroutineScope>,
    private val navigation: Provider<FoundItemManagerNavigation>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val missingItemDao: Provider<MissingItemDao>,
    private val nearbyCache: Provider<NearbyCache>,
    private val globalViewEffect: Provider<LiveEventQueue<ViewEffect>>
) : Factory<FoundItemManager> {
  /**
   * All ten parameter types differ, so if the constructor's parameters are reordered, this call
   * and newInstance fail to compile rather than silently swapping arguments.
   */
  public override fun `get`(): FoundItemManager = newInstance(backgroundState.get(),
      dateProvider.get(), foundItemDao.get(), inventoryItems.get(),
      coroutineScope.get(), navigation.get(), resourceProvider.get(),
      missingItemDao.get(), nearbyCache.get(), globalViewEffect.get())

  public companion object {
    // create only stores the providers, and nothing is resolved until get is called.
    @JvmStatic
    public fun create(
      backgroundState: Provider<BackgroundState>,
      dateProvider: Provider<DateProvider>,
      foundItemDao: Provider<FoundItemDao>,
      inventoryItems: Provider<InventoryItemDao>,
      coroutineScope: Provider<ToolCoroutineScope>,
      navigation: Provider<FoundItemManagerNavigation>,
      resourceProvider: Provider<ResourceProvider>,
      missingItemDao: Provider<MissingItemDao>,
      nearbyCache: Provider<NearbyCache>,
      globalViewEffect: Provider<LiveEventQueue<ViewEffect>>
    ): FoundItemManager_Factory = FoundItemManager_Factory(backgroundState,
        dateProvider, foundItemDao, inventoryItems, coroutineScope,
        navigation, resourceProvider, missingItemDao, nearbyCache,
        globalViewEffect)

    // newInstance takes values that are already resolved, so a manager can be built without any
    // providers.
    @JvmStatic
    public fun newInstance(
      backgroundState: BackgroundState,
      dateProvider: DateProvider,
      foundItemDao: FoundItemDao,
      inventoryItems: InventoryItemDao,
      coroutineScope: ToolCoroutineScope,
      navigation: FoundItemManagerNavigation,
      resourceProvider: ResourceProvider,
      missingItemDao: MissingItemDao,
      nearbyCache: NearbyCache,
      globalViewEffect: LiveEventQueue<ViewEffect>
    ): FoundItemManager = FoundItemManager(backgroundState, dateProvider, foundItemDao,
        inventoryItems, coroutineScope, navigation, resourceProvider, missingItemDao, nearbyCache,
        globalViewEffect)
  }
}
