package app.ui.imagepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import image.ColorSpec

/** A picker sheet's row: its image, its text, and what a tap on it does. */
class IconTextItem(val text: String, val leadingImage: ColorSpec, val onClick: () -> Unit)

/** Shows [item]; a tap runs the item's action, then [onDismissCallback]. */
@Composable
fun ColumnScope.IconTextRow(item: IconTextItem, onDismissCallback: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { item.onClick(); onDismissCallback() }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.size(24.dp).background(item.leadingImage.color))
        Spacer(Modifier.width(16.dp))
        Text(item.text)
    }
}

/** What the picker's rows hand on: the cropped image's path, and a permission that the user denied. */
class CameraPickerConfig(val onPathSelected: (String) -> Unit, val onPermissionDenied: () -> Unit)

/** [CameraPickerConfig], under the name that the gallery's row takes it. */
typealias CameraFilter = CameraPickerConfig
