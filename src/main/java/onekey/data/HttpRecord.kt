package onekey.data

import java.util.Date
import time.DateProvider

/**
 * One HTTP message with the time it was recorded at.
 */
data class HttpRecord(val message: String, val date: Date) {
    constructor(message: String, dateProvider: DateProvider) : this(message, dateProvider.now())
}
