package commands

import device.connection.CommandSource

/** The commands of a Gen4 moded tool, made on its encrypted characteristic. */
interface Gen4Commands : CommandSource
