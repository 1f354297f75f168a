package imagepicker

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.ui.imagepicker.ImagePickerItem
import app.ui.imagepicker.PaletteItem
import effects.ViewEffect

/** The items of the `app.ui.imagepicker` prompts, under the names that the total impact dialog uses. */
typealias ActionItem = app.ui.imagepicker.ActionItem
typealias TextItem = app.ui.imagepicker.TextItem

/** A prompt for a screen to show: its [items] in order; [shouldUpdateBackground] asks the screen to refresh its background behind it. */
data class ImagePickerContent(val items: List<ImagePickerItem>, val shouldUpdateBackground: Boolean) : ViewEffect

/** A [PaletteItem]: [painter] drawn in [color] beside [name]. */
fun PainterItem(name: String, painter: Painter, color: Color): PaletteItem = PaletteItem(name, painter, color)
