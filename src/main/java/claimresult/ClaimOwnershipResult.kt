package claimresult

/** How a claim ended, under the name that the claim's view model factory imports. */
typealias ClaimOwnershipResult = results.ClaimOwnershipResult
