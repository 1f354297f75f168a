package commands

import device.connection.CommandSource

/** The commands of a Gen4 moded tool, made on its encrypted characteristic: its on-tool (manual) reset. */
interface Gen4Commands : CommandSource, app.device.command.ManualResetCommands

/** The rotary hammers' command set under the name that the SDS tool classes import. */
typealias SdsCommands = app.device.command.SdsCommands
