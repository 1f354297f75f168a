package app.resources

/** The app's resolvers (its package's address), as the add-item form's navigator calls them: [util.ColorResolver]. */
typealias ColorResolver = util.ColorResolver
