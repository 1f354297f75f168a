package onekey.openlink.debug

import onekey.openlink.connection.InteractionLogger

/** The interactions that [InteractionLogger] holds, as the log screen reads them. */
val InteractionLogger.entries get() = getEntries()
