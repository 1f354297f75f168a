package i1

import androidx.compose.ui.text.style.TextDecoration

/** Compose's text decorations (TextDecoration.Companion) under the name that the app's code reads them. */
object i_2 {
    val c: TextDecoration = TextDecoration.Underline
}
