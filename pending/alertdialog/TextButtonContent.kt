package alertdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import d0.q0_2

/**
 * When the button's textColor is null, the label takes the theme color instead.
 */
internal fun TextButtonContent(
    model: DialogButton,
): @Composable RowScope.() -> Unit = {
    val text = model.label()
    val color = model.textColor ?: q0_2.a_5.current.h()
    Text(text = text, color = color)
}
