package components

/** A lazy list's item receiver under the name that the add-tools help rows take. */
typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
