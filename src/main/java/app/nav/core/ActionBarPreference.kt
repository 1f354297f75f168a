package app.nav.core

interface ActionBarPreference {
  /**
   * Override this property to state your preference for whether your screen aligns with the need to show the action bar.
   * If you have no strong opinions, return null and accept the current action bar visibility status
   */
  val desiresActionBar: Boolean?
}
