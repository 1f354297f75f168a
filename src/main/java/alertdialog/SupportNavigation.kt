package alertdialog

/** [NavigationDelegate] under the name that the connected tool's navigation factory takes. */
typealias SupportNavigation = NavigationDelegate
