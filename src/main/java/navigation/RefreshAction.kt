package navigation

/** The refresh that `NavigationEffects` gives by default (the visible screens resume), under the name that `app.screens` uses. */
typealias RefreshAction = app.nav.core.ResumeVisibleScreens
