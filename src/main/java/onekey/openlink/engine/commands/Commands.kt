package onekey.openlink.engine.commands

/** The MX tools' command set (`ToolCommandExecutor`'s reads and writes) under the name that the tool classes import. */
typealias MXCommands = app.device.command.ToolCommands

/** The chain hoist's command set: its service date's read and write. */
typealias ChainHoistCommands = app.device.command.ServiceDateCommands
