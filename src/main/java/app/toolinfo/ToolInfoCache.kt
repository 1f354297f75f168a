package app.toolinfo

/** The connected tools' information ([toolinfo.ToolInfoCache]) under the name that the tool details import. */
typealias ToolInfoCache = toolinfo.ToolInfoCache
