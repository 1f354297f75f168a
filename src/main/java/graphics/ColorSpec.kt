package graphics

/** A dialog button's colour, under the name that the note editor imports. */
typealias ColorSpec = colors.ColorSpec
