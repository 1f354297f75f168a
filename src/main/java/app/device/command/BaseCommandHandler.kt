package app.device.command

import device.connection.InteractionQueue

/** A tool's command set, whose requests go on its connection's [interactionQueue]. */
abstract class BaseCommandHandler(protected val interactionQueue: InteractionQueue)
