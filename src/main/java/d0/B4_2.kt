@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package d0

import androidx.compose.material.LocalTypography
import androidx.compose.runtime.ProvidableCompositionLocal

/** Material's type scale under the name that the first commit's compiled composables read it. */
typealias A4_2 = androidx.compose.material.Typography

/** Material's typography composition local (MaterialTheme.typography's source) under its compiled name. */
object B4_2 {
    val b: ProvidableCompositionLocal<A4_2> = LocalTypography
}
