package events

/** The tools' information, under the names that the service record screens import. */
typealias ToolInfoCache = toolinfo.ToolInfoCache
typealias DeviceState = toolinfo.ToolInfoCache
