package alertdialog

import navigation.Navigator

/** The app's navigation as a screen's view model sends it (back, finish, refresh). */
interface AppNavigator : Navigator
