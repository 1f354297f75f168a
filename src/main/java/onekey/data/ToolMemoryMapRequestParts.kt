package onekey.data

/** The app that sends a tool's memory map: the same client object that the log events carry. */
typealias ClientInfo = Client

/** One entry of a tool's memory map, sent back in the form that the API gives it. */
typealias MemoryMapData = MemoryMapDataResponse
