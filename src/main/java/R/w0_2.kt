package R

/** Compose's scroll state, under the name that the new transfer's note handler takes it. */
typealias w0_2 = androidx.compose.foundation.ScrollState
