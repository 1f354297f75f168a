package com.ralvalia.mymilwaukee.manager

import dagger.internal.Factory
import L9.a_2

class FoundItemManagerInitializer_Factory(
    private val foundItemManagerProvider: a_2<FoundItemManager>
) : Factory<FoundItemManagerInitializer> {
  /**
   * Each get() builds a new initializer. The manager holder is passed through unresolved, so the
   * manager is fetched later in apply.
   */
  public override fun `get`(): FoundItemManagerInitializer =
      newInstance(foundItemManagerProvider)

  public companion object {
    @JvmStatic
    public fun create(foundItemManagerProvider: a_2<FoundItemManager>):
        FoundItemManagerInitializer_Factory = FoundItemManagerInitializer_Factory(foundItemManagerProvider)

    @JvmStatic
    public fun newInstance(foundItemManagerProvider: a_2<FoundItemManager>):
        FoundItemManagerInitializer = FoundItemManagerInitializer(foundItemManagerProvider)
  }
}
