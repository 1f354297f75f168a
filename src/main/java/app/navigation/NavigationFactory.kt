package app.navigation

/** [app.nav.core.NavigationFactory] under the package that the transfer summary's view model factory imports. */
typealias NavigationFactory = app.nav.core.NavigationFactory
