package onekey.openlink.engine.commands

/** The MX tools' command set (`ToolCommandExecutor`'s reads and writes) under the name that the tool classes import. */
typealias MXCommands = app.device.command.ToolCommands

/** The chain hoist's command set: its service date's read and write. */
typealias ChainHoistCommands = app.device.command.ServiceDateCommands

/** The data logger's command set under the name that the Electrofusion tool imports. */
typealias NextGenDataLoggerCommands = app.device.command.NextGenDataLoggerCommands

/** The rotary hammers' command set. */
typealias SdsCommands = app.device.command.SdsCommands
