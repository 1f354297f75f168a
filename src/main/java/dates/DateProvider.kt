package dates

/** The app's clock, under the name that the purchase information imports. */
typealias DateProvider = yi.DateProvider
