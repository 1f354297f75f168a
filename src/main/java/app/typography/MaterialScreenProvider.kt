/*
 * Dagger factory whose get() returns a new MaterialScreen on every call; ScreenFactoryImpl uses
 * it.
 */
package app.typography

import dagger.internal.Factory

object MaterialScreenProvider : Factory<MaterialScreen> {
  override fun get() = MaterialScreen()
}
