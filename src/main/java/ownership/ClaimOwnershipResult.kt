package ownership

/** How a claim ended, under the name that the item type choice's result keys import. */
typealias ClaimOwnershipResult = results.ClaimOwnershipResult
