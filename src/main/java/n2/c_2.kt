package n2

/** A saved-state registry owner, as the compiled view-model lookups test their owner. */
typealias c_2 = androidx.savedstate.SavedStateRegistryOwner
