package tracker

/**
 * A tracking tag's ownership, as the backend gives it: owned (attached to an item of the account), not owned, not found,
 * not linked, owned by another account, unavailable, or claimable (its claim can be tried again).
 */
enum class OwnershipStatus { OWNED, NOT_OWNED, NOT_FOUND, NOT_LINKED, OWNED_BY_OTHER, UNAVAILABLE, CLAIMABLE }
