/*
 * Reads and writes a LogEventPayload as the unchanged raw JSON text it holds.
 */
package onekey.data

import onekey.data.moshi.RawJsonAdapter

class LogEventPayloadJsonAdapter : RawJsonAdapter<LogEventPayload>(::LogEventPayload, LogEventPayload::json)
