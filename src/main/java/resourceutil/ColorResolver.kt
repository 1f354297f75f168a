package resourceutil

/** The app's resolvers, under the name that the setup panels import. */
typealias ColorResolver = util.ColorResolver
