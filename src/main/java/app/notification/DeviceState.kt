package app.notification

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.Job

/**
 * A notification as [NotificationCard] shows it: its icon (a
 * resource, with its description and tint), heading and text (a resource wins over a plain
 * string), what replaces or links the text, the primary button ([content] is its text, shown with
 * [showPrimary]) and the dismiss control, in the card's row or beside it ([dismissHidden]).
 */
data class DeviceState(
    val iconRes: Int? = null,
    val iconDescription: String? = null,
    val iconTint: Color? = null,
    val headingRes: Int? = null,
    val heading: String? = null,
    val textRes: Int? = null,
    val text: String? = null,
    val customContent: (@Composable () -> Unit)? = null,
    val onContentClick: (() -> Job)? = null,
    val action: (() -> Job)? = null,
    val showPrimary: Boolean = true,
    val content: String = "",
    val dismiss: (() -> Job)? = null,
    val dismissHidden: Boolean = false,
)
