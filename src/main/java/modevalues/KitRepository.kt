package modevalues

/** The settings that a mode holds, under the name that the mode store keeps them by. */
typealias KitRepository = adaptive.AdaptiveSetupSettings
