@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package d0

import androidx.compose.material.LocalTypography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle

/** Material's type scale under the name that the compiled composables read it. */
typealias A4_2 = androidx.compose.material.Typography

/** Material's typography composition local (MaterialTheme.typography's source) under its compiled name. */
object B4_2 {
    val b: ProvidableCompositionLocal<A4_2> = LocalTypography
}

/**
 * Material's [A4_2.subtitle2] under the compiled name that the screens read as a field of the type scale (its styles
 * in their order, h1 as a: h is the eighth).
 */
val A4_2.h: TextStyle get() = subtitle2

/** Material's [A4_2.body1] under its compiled name (the ninth style). */
val A4_2.i: TextStyle get() = body1
