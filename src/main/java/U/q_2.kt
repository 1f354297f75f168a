package U

/** Compose's ColumnScope under the name that the compiled composables give it. */
typealias q_2 = androidx.compose.foundation.layout.ColumnScope
