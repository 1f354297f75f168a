package d0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Material's IconButton in the form that the compiled composables call it: explicit composer, changed and
 * default flags (a set bit of [defaults] takes that parameter's default); its content a compiled lambda or a composable one (both are a Function2 of composer and flags).
 */
object B1_2 {
    fun a(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            val source = interactionSource ?: remember { MutableInteractionSource() }
            IconButton(onClick, modifier ?: Modifier, enabled || defaults and 4 != 0, source) { (content as Function2<Composer, Int, Any?>)(currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (button as Function2<Composer, Int, Unit>)(composer, 0)
    }
}
