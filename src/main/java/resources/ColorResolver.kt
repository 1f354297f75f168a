package resources

/** The app's resolvers (its package's address), as the app-settings navigation calls them: [util.ColorResolver]. */
typealias ColorResolver = util.ColorResolver
