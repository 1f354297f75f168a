package tooldata

import zl.EventSpec

/** The product data of a tool that keeps a data log: how its events are read ([addressSource]). */
interface ToolDataFormat<Event> : ToolData {
    val addressSource: EventSpec<Event>

    /** Drops what was kept of the log read under an earlier header. */
    fun clear() {}
}
