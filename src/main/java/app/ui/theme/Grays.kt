package app.ui.theme

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** The field background (white), the borders, spinners and links (mid grey) and the screen's background (light grey). */
val gray1 = Color(0xFFFFFFFF)
val gray3 = Color(0xFF6E6E6E)
val gray15 = Color(0xFFEDEDED)

fun keyboardOptionsOf(keyboardType: KeyboardType, imeAction: ImeAction) = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction)

/** The app's colours that the tool details read: the screen's background behind its tables. */
object AppColors {
    val background = gray15
}
