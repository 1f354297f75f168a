package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** Compose's whole-size fill modifier (SizeKt's FillWholeMaxSize) under the name that the compiled layouts read it by. */
object g_2 {
    val c: Modifier = Modifier.fillMaxSize()
}
