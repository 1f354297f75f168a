package y1

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import notifications.BigTextStyle
import notifications.NotificationBuilder

/** [NotificationBuilder] under the short names that the notification helper uses. */
class k_2(context: Context, channelId: String) : NotificationBuilder(context, channelId) {
    val s: Notification get() = notification
    val b: MutableList<NotificationCompat.Action> get() = actions
    var e: CharSequence?
        get() = contentTitle
        set(value) { contentTitle = value }
    var f: CharSequence?
        get() = contentText
        set(value) { contentText = value }
    var g: PendingIntent?
        get() = contentIntent
        set(value) { contentIntent = value }
    var h: IconCompat?
        get() = largeIcon
        set(value) { largeIcon = value }
    var o: Int
        get() = color
        set(value) { color = value }
    var p: Int
        get() = visibility
        set(value) { visibility = value }

    fun c(mask: Int, value: Boolean) = setFlag(mask, value)
    fun d(style: BigTextStyle) = setStyle(style)
    fun a(): Notification = build()

    companion object {
        fun b(text: CharSequence?) = limitCharSequenceLength(text)
    }
}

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
