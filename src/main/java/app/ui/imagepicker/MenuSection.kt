package app.ui.imagepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.color.ColorSpec

/** One option of a [MenuSection]: its [text] in [colorSpec]'s colour; a tap closes the menu and runs [onClickAction]. */
class MenuItem(
    val text: String,
    val colorSpec: ColorSpec,
    val onClickAction: (() -> Unit)? = null,
)

/** A menu of [options], one a row, in a bottom sheet; an option without an action only shows. */
class MenuSection(private val options: List<MenuItem>) : ImagePickerBottomSheet {
    override val removeOnHide = true
    override val containerColor = Color.White

    @Composable
    override fun ColumnScope.Content(onDismiss: () -> Unit) {
        options.forEach { option ->
            val action = option.onClickAction
            val modifier = if (action == null) Modifier.fillMaxWidth() else Modifier.fillMaxWidth().clickable { onDismiss(); action() }
            Text(option.text, modifier.padding(16.dp), color = option.colorSpec.color)
        }
    }
}
