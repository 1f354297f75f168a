package app.modecontrol

/** A tool's mode control, whose [State] is the mode set and the status of that change. */
object ModeControl {
    data class State(@JvmField val mode: Int, @JvmField val status: Int)
}
