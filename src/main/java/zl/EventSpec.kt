package zl

import app.core.BinaryData

/** What a data logger's event of one kind is made of: the ids of the items that it reads, and the event made from them. */
interface EventSpec<Event> {
    fun ids(): List<Int>

    /** Event [number] of the log, from its raw bytes ([data]) and their items ([event]). */
    fun create(number: Int, data: BinaryData, event: NextGenDataLoggerEvent): Event
}
