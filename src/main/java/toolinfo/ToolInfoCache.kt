package toolinfo

/** The connected tools' information, as the item screens are handed it; no job in the build reads it. */
interface ToolInfoCache
