package savedstate

/** AndroidX's saved-state owner, under the name that the item type choice's QR scanner tests its owner against. */
typealias StateOwner = androidx.savedstate.SavedStateRegistryOwner
