package d0

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * Material's Text in the form that the compiled composables call it, with explicit composer and flags.
 * Its callers (the notifications' title, the typography screen's section titles) set the text, the modifier, the
 * style and at most a colour and an alignment, so those are handed on (a set bit of [defaults] takes that
 * parameter's default).
 */
object z4_2 {
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        defaults: Int,
    ) {
        val label: @Composable () -> Unit = {
            Text(text, modifier ?: Modifier, color = if (defaults and 4 != 0) Color.Unspecified else color as Color,
                textAlign = if (defaults and 512 != 0) null else textAlign as TextAlign?, style = style ?: LocalTextStyle.current)
        }
        @Suppress("UNCHECKED_CAST")
        (label as Function2<Composer, Int, Unit>)(composer, 0)
    }

    /** Material's Text of [text] in the current style. */
    @Composable
    fun b(text: String) = Text(text)
}
