package U

/** Compose's RowScope under the name that the compiled composables give it. */
typealias o0_2 = androidx.compose.foundation.layout.RowScope
