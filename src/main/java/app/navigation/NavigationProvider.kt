package app.navigation

/** The activity's directions, as the activity component gives them. */
interface NavigationProvider
