/*
 * Dagger factory for FoundItemManagerInitializer. It hands over the FoundItemManager provider
 * itself rather than a resolved manager, so the initializer decides when the manager is obtained.
 */
package com.ralvalia.mymilwaukee.manager

import dagger.internal.Factory
import javax.inject.Provider

class FoundItemManagerInitializer_Factory(
    private val foundItemManagerProvider: Provider<FoundItemManager>
) : Factory<FoundItemManagerInitializer> {
  public override fun `get`(): FoundItemManagerInitializer =
      newInstance(foundItemManagerProvider)

  public companion object {
    @JvmStatic
    public fun create(foundItemManagerProvider: Provider<FoundItemManager>):
        FoundItemManagerInitializer_Factory = FoundItemManagerInitializer_Factory(foundItemManagerProvider)

    // newInstance takes the provider, not a manager. get passes its stored provider on unchanged.
    @JvmStatic
    public fun newInstance(foundItemManagerProvider: Provider<FoundItemManager>):
        FoundItemManagerInitializer = FoundItemManagerInitializer(foundItemManagerProvider)
  }
}
