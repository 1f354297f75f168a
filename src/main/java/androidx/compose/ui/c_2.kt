package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.InspectorInfo

/** Compose's Modifier.composed (ComposedModifierKt) in the form that the compiled composables call it. */
object c_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, inspectorInfo: (InspectorInfo) -> Unit, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        modifier.composed(inspectorInfo, factory as @androidx.compose.runtime.Composable Modifier.() -> Modifier)
}
