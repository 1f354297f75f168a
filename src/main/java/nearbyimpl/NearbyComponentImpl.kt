package nearbyimpl

/** The nearby component that the app makes: the main routes, whose first screen is the nearby list. */
typealias NearbyComponentImpl = app.navigation.tools.MainNavRoutes
