package app.ui.imagepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.painter.Painter

/**
 * A prompt for a screen to show as a bottom sheet: its [choices] in order, a button closing the sheet before it runs
 * its action; [breakTie] asks the screen to refresh its background behind it.
 */
data class ImagePickerState(val choices: List<ImagePickerItem>, val breakTie: Boolean = false) : ImagePickerBottomSheet {
    override val removeOnHide get() = true
    override val containerColor get() = Color.Unspecified

    @Composable
    override fun ColumnScope.Content(onDismiss: () -> Unit) {
        choices.forEach { choice ->
            val row = Modifier.fillMaxWidth().padding(16.dp)
            when (choice) {
                is PaletteItem -> Row(row, verticalAlignment = Alignment.CenterVertically) {
                    Icon(choice.placeholder, contentDescription = null, Modifier.size(24.dp), tint = choice.colorGroup3)
                    Text(choice.description, Modifier.padding(start = 16.dp), style = MaterialTheme.typography.h6)
                }
                is TextItem -> Text(choice.text, row)
                is ActionItem -> Text(choice.text, Modifier.fillMaxWidth().clickable { onDismiss(); choice.onClick() }.padding(16.dp), color = choice.color)
            }
        }
    }
}

/** One row of an [ImagePickerState]. */
sealed interface ImagePickerItem {
    companion object {
        /** A button labelled [label] in [color], running [action] when it is selected. */
        operator fun invoke(label: String, color: Color, action: () -> Unit): ImagePickerItem = ActionItem(label, action, color)
    }
}

/** A heading: [placeholder] drawn in [colorGroup3] beside [description]. */
data class PaletteItem(val description: String, val placeholder: Painter, val colorGroup3: Color) : ImagePickerItem

/** A paragraph of text. */
data class TextItem(val text: String) : ImagePickerItem

/** A button: [text] on it, [onClick] run when it is selected. */
data class ActionItem(val text: String, val onClick: () -> Unit, val color: Color = Color.Unspecified) : ImagePickerItem
