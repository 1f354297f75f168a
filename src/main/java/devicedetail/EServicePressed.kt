package devicedetail

import effects.ViewEffect

/** The item's e-services widget was tapped. */
object EServicePressed : ViewEffect
