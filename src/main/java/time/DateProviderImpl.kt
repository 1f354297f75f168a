package time

import java.util.Date

/** The system clock, as TimeModule binds it to [DateProvider]. */
class DateProviderImpl : DateProvider {
    override fun now(): Date = Date()
}
