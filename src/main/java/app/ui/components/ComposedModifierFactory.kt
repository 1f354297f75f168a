package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The factory of Modifier.minSize in the compiled form that ModifierFactory hands to composed: it
 * enforces the minimum size given (NaN for the platform's minimum touch target).
 */
internal class ComposedModifierFactory(private val size: Float) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.minSize(size)
}
