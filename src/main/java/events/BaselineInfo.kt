package events

/** The details that the inventory holds of a tool, under the name that the legacy tool sessions take them by. */
typealias BaselineInfo = toolinfo.BaselineInfo
