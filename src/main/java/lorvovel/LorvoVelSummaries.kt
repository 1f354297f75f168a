package lorvovel

/** The mode summaries of the connected tool's screens, which a profile edit's view model is handed. */
interface LorvoVelSummaries
