package tracker

/** A tracking tag's ownership, as the backend gives it. */
enum class OwnershipStatus { OWNED, NOT_OWNED, NOT_FOUND, NOT_LINKED }
