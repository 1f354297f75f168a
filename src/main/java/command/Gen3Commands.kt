package command

/** The commands of a Gen3 moded tool beyond its modes: its on-tool (manual) reset. */
typealias Gen3Commands = app.device.command.ManualResetCommands
