package analytics

/** Where a moded tool's mode changes are reported: one [LorvoVelEvent] each. */
interface LorvoVelAnalytics {
    fun send(event: LorvoVelEvent)

    /** Why a mode is reported: read on connecting, or changed in the app while connected. */
    enum class EventType(val code: Int) { Connect(1), Update(2) }
}
