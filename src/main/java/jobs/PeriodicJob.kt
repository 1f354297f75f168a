package jobs

/** A task run every interval while a tool is connected, under the name that the MX tools use. */
typealias PeriodicJob = timers.WirelessModeMonitorJob
