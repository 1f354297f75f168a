package capabilities

/** A Gen4 tool's data (what it can do), under the name that the recalibration timer imports. */
typealias ToolCapabilities = tooldata.Gen4ToolData
