/*
 * Watches for missing inventory items that show up among nearby devices and announces each match,
 * either as an in-app dialog or as a system notification. The combined flow pairs nearby devices
 * with missing items, and the observer job passes each pair to onMissingItemFound, which picks the
 * background path or the dialog path. The notificationShown flag is shared state: it is set when a
 * dialog is posted and cleared by each dialog button handler and by clear. While it is set,
 * further finds become system notifications. Announcement times kept in the found item DAO limit
 * repeats to one per TIME_IN_MILLIS_BETWEEN_NOTIFICATIONS, and nothing is observed until the first
 * read of nearbyObserver, as in initialize.
 */
package com.ralvalia.mymilwaukee.manager

import alertdialog.DialogButton
import alertdialog.DialogState
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.util.NotificationUtil
import com.ralvalia.onekey.core.BackgroundState
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventQueue
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import devices.serialNumber
import effects.ViewEffect
import founditem.FoundItemDao
import onekey.inventory.dao.InventoryItemDao
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import logging.Logger
import missingitem.MissingItem
import missingitem.MissingItemDao
import nearby.Device
import nearby.NearbyCache
import observers.ActivityObserver
import onekey.data.FoundItem
import onekey.main.legacy.MainActivity
import requests.toRequest
import app.core.Result
import scopes.ToolCoroutineScope
import time.DateProvider

class FoundItemManager(
    private val backgroundState: BackgroundState,
    private val dateProvider: DateProvider,
    private val foundItemDao: FoundItemDao,
    private val inventoryItems: InventoryItemDao,
    private val coroutineScope: ToolCoroutineScope,
    private val navigation: FoundItemManagerNavigation,
    private val resourceProvider: ResourceProvider,
    missingItemDao: MissingItemDao,
    nearbyCache: NearbyCache,
    private val globalViewEffect: LiveEventQueue<ViewEffect>,
) {
    /**
     * The nearby side is sampled every 2000 ms and only passes a value on when its set of keys
     * changes, so updates to already seen devices don't rerun matching. Each device is paired with
     * the first missing item that has the same code, and unmatched devices are dropped. For
     * example, nearby codes A and B with missing item A yield one pair.
     */
    private val combinedFlow =
        missingItemDao.observeMissingItems().distinctUntilChanged()
            .combine(
                nearbyCache.nearbyItems
                    .sample(2000L)
                    .distinctUntilChangedBy { it.keys }
                    .map { it.values.toList() },
            ) { missingItems, nearbyItems ->
                nearbyItems.mapNotNull { nearbyItem ->
                    missingItems.find { it.code == nearbyItem.code }?.let {
                        nearbyItem to it
                    }
                }
            }

    /**
     * True while a posted dialog has not been answered; while true, new finds take the background
     * notification path instead of stacking dialogs.
     */
    private var notificationShown = false

    /**
     * The lazy delegate launches the collection at most once, however often initialize runs; the
     * job lives as long as coroutineScope.
     */
    internal val nearbyObserver: Lazy<Job> = lazy {
        combinedFlow
            .onEach { items ->
                items.forEach { (device, missingItem) ->
                    onMissingItemFound(missingItem, device)
                }
            }
            .launchIn(coroutineScope)
    }

    internal fun initialize() {
        nearbyObserver.value
    }

    private suspend fun onMissingItemFound(missingItem: MissingItem, device: Device) {
        // Falls back from the item's display name to the device nickname, then the device name,
        // then an empty string.
        val name = missingItem.displayName
            ?: device.details?.nickname
            ?: device.details?.name
            ?: ""
        if (Logger.isLoggable(2, null)) {
            Logger.log(2, "Missing inventory item $name found", null)
        }

        // In the background or while a dialog is already open, fall back to a system notification
        if (backgroundState.inBackground || notificationShown) {
            // Background path: a notification goes out if the item was never announced or its last
            // announcement is older than the interval, and the method returns either way so no
            // dialog is shown.
            val announced = foundItemDao.getFoundItem(missingItem.itemID)
            if (announced == null ||
                dateProvider.now().time - announced.dateAnnounced.time > TIME_IN_MILLIS_BETWEEN_NOTIFICATIONS
            ) {
                sendBackgroundNotification(device, missingItem.itemID, name)
            }
            return
        }

        // An item that was already announced is only shown again once enough time has passed
        foundItemDao.getFoundItem(missingItem.itemID)?.let { foundItem ->
            if (dateProvider.now().time - foundItem.dateAnnounced.time > TIME_IN_MILLIS_BETWEEN_NOTIFICATIONS) {
                // The stored timestamp is not refreshed here; it is only rewritten when a dialog
                // button is handled, so a dialog that could not be posted is retried on later
                // emissions.
                showItemFoundNotification(device, foundItem.itemId, name)
            }
        } ?: onNewInventoryItemFound(device, missingItem.itemID, name)
    }

    private suspend fun onNewInventoryItemFound(
        device: Device,
        itemId: Int,
        name: String,
    ) {
        showItemFoundNotification(device, itemId, name)
        // The record is inserted even when showItemFoundNotification returned without posting
        // anything, which starts the interval anyway.
        foundItemDao.insert(FoundItem(itemId, dateProvider.now()))
    }

    private fun showItemFoundNotification(
        device: Device,
        itemId: Int,
        name: String,
    ) {
        val serialNumber = device.serialNumber
        // With no serial number no alert of any kind is made; there is no fallback to a system
        // notification.
        if (serialNumber == null) {
            if (Logger.isLoggable(6, null)) {
                Logger.log(6, "Serial number is null, couldn't post the alert", null)
            }
            return
        }

        val activity = ActivityObserver.currentActivity
        if (activity == null) {
            if (Logger.isLoggable(6, null)) {
                Logger.log(6, "Activity is null, couldn't post the alert", null)
            }
            return
        }

        val message = resourceProvider.getString(
            R.string.item_found_notification,
            name,
            serialNumber,
        )

        // Only MainActivity receives the dialog; on any other activity, or while a dialog is open,
        // the built message is dropped.
        if (activity is MainActivity && !notificationShown) {
            globalViewEffect.postValue(
                DialogState(
                    title = resourceProvider.getString(
                        R.string.item_found_notification_title,
                    ),
                    message = message,
                    buttons = listOf(
                        DialogButton(
                            text = resourceProvider.getString(
                                R.string.item_found_mark_as_found,
                            ),
                            onClick = { coroutineScope.launch { onMarkToolAvailableClicked(itemId) } },
                        ),
                        DialogButton(
                            text = resourceProvider.getString(
                                R.string.item_found_view_item,
                            ),
                            onClick = { coroutineScope.launch { onLaunchItemDetailClicked(itemId) } },
                        ),
                        DialogButton(
                            text = resourceProvider.getString(
                                R.string.action_cancel,
                            ),
                            onClick = { coroutineScope.launch { onDialogDismissed(itemId) } },
                        ),
                    ),
                    host = DialogState.Orientation.VERTICAL,
                    false,
                ),
            )
            // From here until a button handler or clear resets it, later finds go to the
            // background path.
            notificationShown = true
        }
    }

    /**
     * Called when the dialog is dismissed; records the item as announced now.
     */
    internal suspend fun onDialogDismissed(itemId: Int) {
        notificationShown = false
        foundItemDao.insert(FoundItem(itemId, dateProvider.now()))
    }

    /**
     * Records the item as announced and opens its detail screen.
     */
    internal suspend fun onLaunchItemDetailClicked(itemId: Int) {
        notificationShown = false
        // onDialogDismissed also clears the flag and rewrites the announcement time, so viewing
        // the item restarts the interval before navigating.
        onDialogDismissed(itemId)
        globalViewEffect.postValue(navigation.itemDetail(itemId))
    }

    internal suspend fun onMarkToolAvailableClicked(itemId: Int) {
        // The dialog is gone whatever the outcome, so later finds may show a dialog again.
        notificationShown = false
        // The item is re-saved with status 0 through the update request. If the item is not found
        // or the result is not Success, nothing else happens and the found record stays in place.
        inventoryItems.getItemById(itemId)?.copy(
            status = 0,
        )?.let { item ->
            if (inventoryItems.updateItem(item.id, item.toRequest()).await() is Result.Success) {
                onMarkToolAvailableSuccess(itemId)
            }
        }
    }

    private suspend fun onMarkToolAvailableSuccess(itemId: Int) {
        notificationShown = false
        // Removing the record means a later sighting, while the item is still listed as missing,
        // is handled as a new find.
        foundItemDao.deleteFoundItem(itemId)
        val activity = ActivityObserver.currentActivity
        if (activity != null) {
            // The non-null assertion throws if the activity has no content view.
            val view: View = activity.findViewById(android.R.id.content)!!
            Snackbar.make(view, view.resources.getText(R.string.generic_success), Snackbar.LENGTH_SHORT).show()
        }
    }

    private suspend fun sendBackgroundNotification(
        device: Device,
        itemId: Int,
        name: String,
    ) {
        // The record is written before the notification so the interval is counted from this
        // announcement.
        foundItemDao.insert(FoundItem(itemId, dateProvider.now()))
        NotificationUtil.sendNotificationForMissingItem(name, device.serialNumber, itemId)
    }

    fun clear() {
        // Only resets the dialog flag; the observer job and stored announcement records are left
        // untouched.
        notificationShown = false
    }
}
