package app.typography

import G9.d_2

object MaterialScreenFactory : d_2<MaterialScreen> {
  /**
   * Every call builds a new MaterialScreen; no instance is cached or shared.
   */
  override fun get() = MaterialScreen()
}
