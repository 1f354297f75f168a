package app.purchase.details

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The text style of the purchase information's field titles, under the name that its headers read. */
val Typography.i: TextStyle get() = bodyLarge
