/*
 * Dagger factory whose get() returns a new MaterialScreen on every call.
 */
package app.typography

import dagger.internal.Factory

object MaterialScreenFactory : Factory<MaterialScreen> {
  override fun get() = MaterialScreen()
}
