package y1

import androidx.core.app.NotificationCompat
import notifications.BigTextStyle

/** A notification action (icon, title, intent). */
typealias h_2 = NotificationCompat.Action

/** [BigTextStyle] under the short names that the notification helper uses. */
class j_2 : BigTextStyle() {
    var b: CharSequence?
        get() = bigContentTitle
        set(value) { bigContentTitle = value }
    var e: CharSequence?
        get() = bigText
        set(value) { bigText = value }
}
