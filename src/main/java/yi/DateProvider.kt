package yi

import java.util.Date
import javax.inject.Provider

/**
 * The clock that the app reads the current time from.
 */
fun interface DateProvider {
    fun now(): Date
}

/**
 * Hands on the system clock.
 */
object SystemDateProvider : Provider<DateProvider> {
    override fun get(): DateProvider = DateProvider { Date() }
}
