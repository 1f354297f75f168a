package time

/** The app's clock ([yi.DateProvider]) and its system clock, under the names that these callers import. */
typealias DateProvider = yi.DateProvider
typealias DateProviderFactory = yi.SystemDateProvider
typealias SystemDateProvider = yi.SystemDateProvider

/** The same, under the name that the add flow's purchase screen's factory gives it. */
typealias DateProviderProvider = yi.SystemDateProvider

/** [days] whole days in milliseconds. */
fun daysToMillis(days: Int): Long = java.util.concurrent.TimeUnit.DAYS.toMillis(days.toLong())
