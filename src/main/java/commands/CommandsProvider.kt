package commands

/** What gives a connected tool's command sets; a tool link's session is one. */
interface CommandsProvider
