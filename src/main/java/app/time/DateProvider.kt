package app.time

/** The app's clock ([yi.DateProvider]) under the name that the MX command set imports. */
typealias DateProvider = yi.DateProvider
