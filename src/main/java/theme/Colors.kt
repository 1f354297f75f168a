package theme

import androidx.compose.ui.graphics.Color

/** Scrim behind a dialog. */
val DialogBackground = Color(0x99000000)

/** Colour of destructive actions. */
val Stop = Color(0xFFC8102E)

/** System bar colour while a dialog shows, and the app's own. */
val DialogSystemBarColor = Color(0xFF5C0814)
val DefaultSystemBarColor = Color(0xFFDB011C)
