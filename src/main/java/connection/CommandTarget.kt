package connection

/** [CommandOptions] under the name that the electrofusion tool uses. */
typealias CommandTarget = CommandOptions

/** [CommandOptions] under the name that the torque wrench's tool uses. */
typealias ConnectionChannel = CommandOptions
