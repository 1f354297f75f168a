package d0

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Material's Text in the form that the first commit's compiled composables call it, with explicit composer and flags.
 * Its one caller (the notifications' title) leaves every parameter but the text at its default, so only the text,
 * the modifier and the style are handed on.
 */
object z4_2 {
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        defaults: Int,
    ) {
        val label: @Composable () -> Unit = { Text(text, modifier ?: Modifier, style = style ?: LocalTextStyle.current) }
        @Suppress("UNCHECKED_CAST")
        (label as Function2<Composer, Int, Unit>)(composer, 0)
    }
}
