package app.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The gap around and between a screen's blocks. */
fun contentSpacing(): Dp = 16.dp
