/*
 * Dagger factory for FoundItemManagerNavigation. The class has no dependencies, so the factory is
 * a singleton object, and each get builds a new navigation instance.
 */
package com.ralvalia.mymilwaukee.manager

import dagger.internal.Factory

object FoundItemManagerNavigation_Factory : Factory<FoundItemManagerNavigation> {
  public override fun `get`(): FoundItemManagerNavigation = newInstance()

  @JvmStatic
  public fun create(): FoundItemManagerNavigation_Factory = FoundItemManagerNavigation_Factory

  @JvmStatic
  public fun newInstance(): FoundItemManagerNavigation = FoundItemManagerNavigation()
}
