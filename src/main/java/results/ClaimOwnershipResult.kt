package results

/** How a tracker's claim ended; nothing in the build reads one yet. */
interface ClaimOwnershipResult
