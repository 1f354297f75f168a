/*
 * Collects a notification's settings in plain fields and turns them into a NotificationCompat
 * notification on the given channel in build. The notification field lends its icon as the small
 * icon. It also holds the flags, which setFlag edits and build adds to the result.
 */
package notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * A notification's parts, set one by one and made into a [Notification] by [build] on the given
 * channel. [notification] holds the small icon.
 */
open class NotificationBuilder(private val context: Context, private val channelId: String) {
    val notification = Notification()
    val actions = mutableListOf<NotificationCompat.Action>()
    var localOnly = false
    var showWhen = true
    var contentTitle: CharSequence? = null
    var contentText: CharSequence? = null
    /**
     * build converts this to a platform Icon, and null gives no large icon.
     */
    var largeIcon: IconCompat? = null
    var priority = Notification.PRIORITY_DEFAULT
    var visibility = Notification.VISIBILITY_PRIVATE
    var color = Notification.COLOR_DEFAULT
    var contentIntent: PendingIntent? = null
    var group: String? = null
    private var style: BigTextStyle? = null

    /**
     * Sets or clears the bits of mask. With flags 0x2 and mask 0x10, true gives 0x12, and false
     * turns 0x12 back into 0x2.
     */
    fun setFlag(mask: Int, value: Boolean) {
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    fun setStyle(style: BigTextStyle) {
        this.style = style
    }

    fun build(): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(notification.icon)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setLocalOnly(localOnly)
            .setShowWhen(showWhen)
            .setPriority(priority)
            .setVisibility(visibility)
            .setColor(color)
            .setContentIntent(contentIntent)
            .setGroup(group)
            .setLargeIcon(largeIcon?.toIcon(context))
        // Actions are added in list order.
        actions.forEach { builder.addAction(it) }
        // With no style set, the builder's default style is kept.
        style?.let {
            builder.setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(it.bigContentTitle).bigText(it.bigText))
        }
        // The flags are ORed in after building, so any bits the compat builder set stay set even
        // where setFlag cleared them.
        return builder.build().also { it.flags = it.flags or notification.flags }
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /**
         * Cuts text longer than 5 * 1024 = 5120 characters down to its first 5120. Null or shorter
         * text comes back unchanged.
         */
        fun limitCharSequenceLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}

/** A notification's expanded text, with its own title. */
open class BigTextStyle {
    var bigContentTitle: CharSequence? = null
    var bigText: CharSequence? = null
}
