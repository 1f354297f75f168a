/*
 * Factory that builds a new SetupState on every get call and caches nothing.
 */
package app.setup

import slider.Factory
import ids.ModeType

object SetupFactory : Factory<SetupScreen.SetupState> {
   override fun get(): SetupScreen.SetupState {
      val state = SetupScreen.SetupState()
      val defaultMode = ModeType.defaultMode
      return state
   }
}
