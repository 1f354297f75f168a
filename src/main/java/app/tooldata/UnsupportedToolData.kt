package app.tooldata

import app.core.BinaryData
import tooldata.ToolDataFormat
import zl.EventSpec
import zl.LoggedEvent
import zl.NextGenDataLoggerEvent

/**
 * The data of a tool whose product data the app doesn't hold (an electrofusion processor): no setups or modes,
 * and the events of its data log ([Event]) made of whatever items the log's header defines.
 */
object UnsupportedToolData : ToolDataFormat<UnsupportedToolData.Event> {
    override val addressSource: EventSpec<Event> = AnyItems

    /** Event [number] of the tool's data log: its raw bytes and their items. */
    data class Event(override val number: Int, override val data: BinaryData, val event: NextGenDataLoggerEvent) : LoggedEvent

    /** Events made of whatever items the log's header defines. */
    object AnyItems : EventSpec<Event> {
        override fun ids(): List<Int> = emptyList()

        override fun create(number: Int, data: BinaryData, event: NextGenDataLoggerEvent) = Event(number, data, event)
    }
}
