package app.ui.imagepicker

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import effects.ViewEffect

/** A prompt for a screen to show: its [choices] in order; [breakTie] asks the screen to refresh its background behind it. */
data class ImagePickerState(val choices: List<ImagePickerItem>, val breakTie: Boolean = false) : ViewEffect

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
