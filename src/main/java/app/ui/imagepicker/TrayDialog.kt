package app.ui.imagepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.ViewEffect

/** The sheets that a screen's effects show from its bottom ([trayDialog]). */
object ContextualContent {
    /** The builder of the tray dialogs ([trayDialog]). */
    val toastDialog: ContextualContent get() = this
}

/** One button of a tray: its [title]; a tap closes the tray and runs [onClick]. */
class MiddleCustomButtonTrayItem(val title: String, val onClick: () -> Unit)

/**
 * A tray: a bottom sheet with [trayTitle] (under a warning sign with [showWarningIcon]) and a button for each of
 * [trayItems]; [context] gives the sign's description.
 */
fun ContextualContent.trayDialog(
    context: ResourceProvider,
    trayTitle: String,
    trayItems: List<MiddleCustomButtonTrayItem>,
    showWarningIcon: Boolean,
): ViewEffect = object : ImagePickerBottomSheet {
    override val removeOnHide = true
    override val containerColor = Color.White

    @Composable
    override fun ColumnScope.Content(onDismiss: () -> Unit) {
        if (showWarningIcon) Icon(Icons.Filled.WarningAmber, context.getString(com.ralvalia.mymilwaukee.R.string.warning_icon_content_description), Modifier.padding(16.dp))
        Text(trayTitle, Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
        trayItems.forEach { item ->
            Text(item.title, Modifier.fillMaxWidth().clickable { onDismiss(); item.onClick() }.padding(16.dp))
        }
    }
}
