/*
 * Tracker firmware version; it is the only type that gets the screen's tracker label.
 */
package app.dorsaro

data class TrackerFirmware(override val version: String) : DorsaRo {
    override fun toString(): String = "Tracker(version=$version)"
}
