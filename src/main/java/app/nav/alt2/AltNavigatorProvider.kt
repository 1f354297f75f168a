/*
 * Factory whose every get() builds a new AltNavigator; INSTANCE is a static field for Java
 * callers.
 */
package app.nav.alt2

import app.dorsaro.FirmwareNavigator
import slider.Factory

class AltNavigatorProvider : Factory<FirmwareNavigator> {
  override fun get(): FirmwareNavigator = AltNavigator()

  companion object {
    @JvmField
    val INSTANCE = AltNavigatorProvider()
  }
}
