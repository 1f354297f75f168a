package time

import java.text.SimpleDateFormat
import java.util.Locale

/** The API's date format: ISO 8601 with milliseconds and the zone's offset. A new instance each call, since the format is not thread-safe. */
fun defaultFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)

/** The receiver that scopes the app's date formats (`TimeFormat.dateTimeUtc` and the others). */
object TimeFormat
