package com.google.android.gms.internal.mlkit_vision_text_bundled_common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.effects.PermissionAction
import app.manufacturer.ManufacturerEntity
import app.nav.core.BundlePair
import inventory.notifications.InventoryItemNotification
import onekey.inventory.bulk.ManufacturerBulkResponse
import onekey.inventory.notifications.data.NotificationBulkResponse

/** The app's shared helpers, under the name their callers import. */
object w4_2 {
    /** Puts each value into the fragment's arguments under its key's name, next to those it has. */
    @JvmStatic
    fun A(fragment: Fragment, pairs: Array<out BundlePair<*>>) {
        val arguments = fragment.arguments ?: Bundle()
        arguments.putAll(bundleOf(*pairs.map { it.key.name to it.value }.toTypedArray()))
        fragment.arguments = arguments
    }

    /** [value] with [decimals] decimal places, at least [minIntegerDigits] digits before them, grouped by thousands when [grouping] ("1,234.50"). */
    @JvmStatic
    fun t(value: Double, decimals: Int, minIntegerDigits: Int, grouping: Boolean): String {
        val format = java.text.NumberFormat.getNumberInstance(java.util.Locale.US)
        format.minimumIntegerDigits = minIntegerDigits
        format.minimumFractionDigits = decimals
        format.maximumFractionDigits = decimals
        format.isGroupingUsed = grouping
        return format.format(value)
    }

    @JvmStatic
    fun A(fragment: Fragment, pair: BundlePair<*>) = A(fragment, arrayOf(pair))

    @JvmStatic
    fun A(fragment: Fragment, first: BundlePair<*>, second: BundlePair<*>) = A(fragment, arrayOf(first, second))

    /** Asks the user for the action's permissions; the fragment receives the answer. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun p(fragment: Fragment, action: PermissionAction) = fragment.requestPermissions(action.permissions, action.requestCode)

    /** Doubles each single quote, so that the text stands as a literal inside quotes in SQL. */
    @JvmStatic
    fun q(text: String?): String = text.orEmpty().replace("'", "''")

    /** The bulk sync's notifications as the notifications table keeps them. */
    @JvmStatic
    fun u(notifications: List<NotificationBulkResponse>): List<InventoryItemNotification> = notifications.map {
        InventoryItemNotification(it.id, it.userId, it.message, it.heading, it.acknowledgedOn, it.seenOn, it.notificationType,
            it.isDismissable, it.createdOn, it.userItemId)
    }

    /** The bulk sync's manufacturers as the manufacturers table keeps them. */
    @JvmStatic
    fun x(manufacturers: List<ManufacturerBulkResponse>): List<ManufacturerEntity> = manufacturers.map { ManufacturerEntity(it.id, it.name, it.isPrimary) }

    /** An audit's item as its summary's list shows it. */
    fun y(item: onekey.places.data.PlacesInventoryItem) = onekey.places.data.PlacesInventoryItemSummary(
        item.id, item.displayNumber(), item.description, item.serialNumber, item.imageUrl, item.isFirstParty, item.lastSeenDate, null,
    )
    /** Whether [location] is at most [maxAgeMs] old by [clock]. */
    @JvmStatic
    fun i(location: app.core.Location, maxAgeMs: Long, clock: yi.DateProvider): Boolean = clock.now().time - location.time <= maxAgeMs

    /** Whether [location] is at most [app.core.TimeoutConstants.TIMEOUT_MS] old at [now]. */
    @JvmStatic
    fun j(location: app.core.Location, now: java.util.Date): Boolean = now.time - location.time <= app.core.TimeoutConstants.TIMEOUT_MS

    /** Whether both locations come from the same provider. */
    @JvmStatic
    fun m(first: app.core.Location, second: app.core.Location): Boolean = first.provider == second.provider
}

/** [w4_2.A] as the navigators that import it by this name call it. */
fun Fragment.withArguments(vararg pairs: BundlePair<*>) = w4_2.A(this, pairs)
