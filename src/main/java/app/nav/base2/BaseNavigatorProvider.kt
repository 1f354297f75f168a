/*
 * Builds a new BaseNavigator on each get(); INSTANCE gives Java callers one static provider.
 */
package app.nav.base2

import slider.Factory
import app.inputdemo.ScreenRoute

class BaseNavigatorProvider : Factory<ScreenRoute> {
  override fun get(): ScreenRoute = BaseNavigator()

  companion object {
    @JvmField
    val INSTANCE = BaseNavigatorProvider()
  }
}
