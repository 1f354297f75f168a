package onekey.data

/** A tool memory map's entries are the response's data, under the name that ToolMemoryMap uses. */
typealias MemoryMapDefinition = MemoryMapDataResponse
