package nav

/** The navigation core's effect that acts on a context, under the name some navigators import. */
typealias ActivityEffect = app.nav.core.NavigationEffect
