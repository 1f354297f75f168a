package addflow

/** The item type choice's navigation: its effects to leave (finish) and to go back (pop). */
typealias ChooseItemTypeNavigation = app.nav.core.NavigationEffects
