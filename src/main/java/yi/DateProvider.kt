package yi

import java.util.Date
import javax.inject.Provider

/**
 * The clock that the app reads the current time from.
 */
fun interface DateProvider {
    fun now(): Date

    /** [now], under the name that the places filter calls. */
    fun date(): Date = now()

    /** [now], under the name that the purchase date calls. */
    fun currentDate(): Date = now()

    /** [now], under the name that the place inventory list calls. */
    fun getCurrentDate(): Date = now()

    /** [now], under the name that the project/job details call. */
    fun utcNow(): Date = now()

    /** The same, as the add flow's purchase date picker opens on it. */
    fun today(): Date = now()

    /** A calendar at [now], as the light schedule's weekday is read from it. */
    fun calendar(): java.util.Calendar = java.util.Calendar.getInstance().apply { time = now() }
}

/**
 * Hands on the system clock.
 */
object SystemDateProvider : Provider<DateProvider> {
    override fun get(): DateProvider = DateProvider { Date() }

    /** This object, under the name that the generated factories read it by. */
    val INSTANCE: SystemDateProvider get() = this
}
