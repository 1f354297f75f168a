package app.core

/** The app's clock, under the name that the place edit's factory imports. */
typealias DateProvider = yi.DateProvider
