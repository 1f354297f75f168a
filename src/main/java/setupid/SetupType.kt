package setupid

/** A mode's setup type, under the name that the mode manager imports. */
typealias SetupType = ids.ModeType
