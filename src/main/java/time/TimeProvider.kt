package time

/** The app's clock, under the name that the item detail imports. */
typealias TimeProvider = yi.DateProvider
