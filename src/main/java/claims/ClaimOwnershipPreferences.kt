package claims

/** The claim flow's preferences as the multi-item add's view model takes them; it reads nothing of them. */
interface ClaimOwnershipPreferences
