package time

/** The system clock's provider under the name that TimeModule and the nearby and event factories use. */
typealias DateProviderImpl = yi.SystemDateProvider
