package theme

/** The resolver that the place screens import from here. */
typealias ColorResolver = colors.ColorResolver
