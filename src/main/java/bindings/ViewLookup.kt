package bindings

/** View binding's child lookup (androidx.viewbinding.ViewBindings) under the name that the hand-bound views call. */
typealias ViewLookup = androidx.viewbinding.ViewBindings
