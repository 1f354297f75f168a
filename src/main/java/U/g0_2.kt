package U

/** Compose's PaddingValues, what a screen's scaffold hands its content, under the name that the compiled composables give it. */
typealias g0_2 = androidx.compose.foundation.layout.PaddingValues
