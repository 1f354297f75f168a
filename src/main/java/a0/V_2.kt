package a0

/** Compose's keyboard action scope, under the name that the transfer's note field imports. */
typealias V_2 = androidx.compose.foundation.text.KeyboardActionScope
