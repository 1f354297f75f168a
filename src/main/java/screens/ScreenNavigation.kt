package screens

/** [app.screen3.ScreenNavigation] under the name that the screen helper imports. */
typealias ScreenNavigation = app.screen3.ScreenNavigation
