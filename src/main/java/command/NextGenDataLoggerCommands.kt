package command

/** The data logger's command set under the name that the Gen4 impact wrenches import. */
typealias NextGenDataLoggerCommands = app.device.command.NextGenDataLoggerCommands
