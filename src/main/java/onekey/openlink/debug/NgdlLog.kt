/*
 * Moshi-serialisable record pairing a NextGenDataLoggerHeader with a list of LogEvent entries.
 */
package onekey.openlink.debug

import com.squareup.moshi.JsonClass
import onekey.openlink.data.gen4datalogger.NextGenDataLoggerHeader
import datalog.LogEvent

@JsonClass(generateAdapter = true)
data class NgdlLog(
    val header: NextGenDataLoggerHeader,
    val events: List<LogEvent>
)
