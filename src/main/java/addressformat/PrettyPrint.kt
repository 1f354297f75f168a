package addressformat

import modes.ModeAddress2

/** The address as the logs show it ([ModeAddress2.prettyPrint]). */
val ModeAddress2.prettyPrint: String get() = this.prettyPrint
