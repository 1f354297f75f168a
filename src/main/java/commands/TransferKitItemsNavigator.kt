package commands

/** The data logger's command set under the name that `NextGenDataLoggerTool` imports. */
typealias TransferKitItemsNavigator = app.device.command.NextGenDataLoggerCommands
