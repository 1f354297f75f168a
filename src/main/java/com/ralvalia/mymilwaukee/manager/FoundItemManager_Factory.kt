package com.ralvalia.mymilwaukee.manager

import effects.ViewEffect
import missingitem.MissingItemDao
import dagger.internal.Factory
import coroutine.ToolCoroutineScope
import L9.a_2
import founditem.FoundItemDao
import nearby.NearbyCache
import onekey.inventory.dao.InventoryItemDao
import time.DateProvider
import com.ralvalia.onekey.core.BackgroundState
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventQueue
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/**
 * Holds one holder per FoundItemManager dependency. The order here must stay in step with the
 * FoundItemManager constructor, because newInstance passes the arguments by position.
 */
class FoundItemManager_Factory(
    private val backgroundState: a_2<BackgroundState>,
    private val dateProvider: a_2<DateProvider>,
    private val foundItemDao: a_2<FoundItemDao>,
    private val inventoryItems: a_2<InventoryItemDao>,
    private val coroutineScope: a_2<ToolCoroutineScope>,
    private val navigation: a_2<FoundItemManagerNavigation>,
    private val resourceProvider: a_2<ResourceProvider>,
    private val missingItemDao: a_2<MissingItemDao>,
    private val nearbyCache: a_2<NearbyCache>,
    private val globalViewEffect: a_2<LiveEventQueue<ViewEffect>>
) : Factory<FoundItemManager> {
  /**
   * All ten holders are resolved on every call, and each call builds a new FoundItemManager.
   * Nothing is cached in this factory.
   */
  public override fun `get`(): FoundItemManager = newInstance(backgroundState.get(),
      dateProvider.get(), foundItemDao.get(), inventoryItems.get(),
      coroutineScope.get(), navigation.get(), resourceProvider.get(),
      missingItemDao.get(), nearbyCache.get(), globalViewEffect.get())

  public companion object {
    // create only stores the holders. No dependency is resolved until get() is called on the
    // result.
    @JvmStatic
    public fun create(
      backgroundState: a_2<BackgroundState>,
      dateProvider: a_2<DateProvider>,
      foundItemDao: a_2<FoundItemDao>,
      inventoryItems: a_2<InventoryItemDao>,
      coroutineScope: a_2<ToolCoroutineScope>,
      navigation: a_2<FoundItemManagerNavigation>,
      resourceProvider: a_2<ResourceProvider>,
      missingItemDao: a_2<MissingItemDao>,
      nearbyCache: a_2<NearbyCache>,
      globalViewEffect: a_2<LiveEventQueue<ViewEffect>>
    ): FoundItemManager_Factory = FoundItemManager_Factory(backgroundState,
        dateProvider, foundItemDao, inventoryItems, coroutineScope,
        navigation, resourceProvider, missingItemDao, nearbyCache,
        globalViewEffect)

    // Takes already resolved values for direct construction. The arguments go through in the same
    // order the constructor declares.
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
