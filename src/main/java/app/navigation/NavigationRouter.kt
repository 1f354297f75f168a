package app.navigation

/** The navigation core's router, under the name that its providers import. */
typealias NavigationRouter = app.nav.core.NavigationRouter
