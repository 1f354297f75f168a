package com.ralvalia.mymilwaukee.manager

import G9.d_2

object FoundItemManagerNavigation_Factory : d_2<FoundItemManagerNavigation> {
  /**
   * The factory is a stateless object, but every get() returns a new FoundItemManagerNavigation.
   */
  public override fun `get`(): FoundItemManagerNavigation = newInstance()

  @JvmStatic
  public fun create(): FoundItemManagerNavigation_Factory = FoundItemManagerNavigation_Factory

  @JvmStatic
  public fun newInstance(): FoundItemManagerNavigation = FoundItemManagerNavigation()
}
