package people

/** The navigation effects (finish and pop) under the name that app.nav.invite.PlainNavigation implements. */
typealias PlainNavigationContract = app.nav.core.NavigationEffects
