package connection

/** [CommandOptions] under the name that the electrofusion tool uses. */
typealias CommandTarget = CommandOptions
