package onekey.openlink.connection

import java.util.LinkedList

/** The exchanges of one tool's link ([source], the tool's mpbid), kept in memory in the order that they are logged. */
class KeptInteractionLogger(private val source: String) : InteractionLogger {
    private val entries = LinkedList<InteractionLogger.LogEntry>()

    override fun getSource() = source

    override fun addEntry(entry: InteractionLogger.LogEntry) {
        synchronized(entries) { entries += entry }
    }

    override fun getEntries() = synchronized(entries) { LinkedList(entries) }
}
