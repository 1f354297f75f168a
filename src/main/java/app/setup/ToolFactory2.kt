package app.setup

import slider.Factory
import ids.ModeType

object ToolFactory2 : Factory<VelreTraScreen.VelreTraViewModel> {
   /**
    * Returns a new VelreTraViewModel on every call, so nothing is cached.
    */
   override fun get(): VelreTraScreen.VelreTraViewModel {
      val viewModel = VelreTraScreen.VelreTraViewModel()
      val defaultMode = ModeType.defaultMode
      return viewModel
   }
}
