package app.typography

import G9.d_2

object MaterialScreenProvider : d_2<MaterialScreen> {
  /**
   * Returns a new MaterialScreen on every get, with no arguments set.
   */
  override fun get() = MaterialScreen()
}
