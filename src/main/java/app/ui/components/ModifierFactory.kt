/*
 * Wraps ComposedModifierFactory, built with Float.NaN, in Modifier.composed without inspector
 * info, so its modifier is made separately at each use site.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo

internal object ModifierFactory {
    fun create(): Modifier =
        Modifier.composed(
            inspectorInfo = NoInspectorInfo,
            factory = ComposedModifierFactory(Float.NaN) as @Composable Modifier.() -> Modifier,
        )
}
