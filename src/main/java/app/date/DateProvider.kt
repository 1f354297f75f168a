package app.date

/** [yi.DateProvider] under the package that the transfer summary's view model factory imports. */
typealias DateProvider = yi.DateProvider

/** The system's date ([yi.SystemDateProvider]) under the name that the transfer summary's view model factory reads. */
typealias DateProviderFactory = yi.SystemDateProvider
