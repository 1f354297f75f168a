package app.ui.color

/** A colour that a menu's option is written in ([colors.ColorSpec]). */
typealias ColorSpec = colors.ColorSpec
