package date

/** The app's clock and its system clock's provider, under the names that the purchase information's factory imports. */
typealias DateProvider = yi.DateProvider
typealias DateProvider_Factory = yi.SystemDateProvider
