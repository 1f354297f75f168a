package scheduling

/** A task run every interval while a tool is connected, under the name that the hydraulic tools use. */
typealias PeriodicTask = timers.WirelessModeMonitorJob
