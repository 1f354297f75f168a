package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

/** Compose's Modifier.testTag (TestTagKt) under the name that the compiled composables call it. */
object e1_2 {
    fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
