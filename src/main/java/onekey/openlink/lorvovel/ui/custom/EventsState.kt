package onekey.openlink.lorvovel.ui.custom

import com.ralvalia.mymilwaukee.R

/**
 * What the torque wrench's events card ([LanriLinComponentView]) shows: whether its buttons work, its progress bar,
 * title, last sync, helper text and icon (the not-imported icon when none).
 */
sealed class EventsState(
    val eventsButtonEnabled: Boolean,
    val clearDataButtonEnabled: Boolean,
    val progressBarVisible: Boolean,
    val title: String?,
    val lastSync: String?,
    val helperText: String?,
    val iconRes: Int?,
) {
    /** No events read yet: the events can be read; [lastSync] tells when they last were. */
    data class Initial(val lastSyncText: String) :
        EventsState(true, false, false, null, lastSyncText, null, R.drawable.events_not_imported)

    /** The events are being read from the tool: [progress] of 100, told by [progressLabel]. */
    data class Progressing(val progress: Int, val progressLabel: String?) :
        EventsState(false, false, true, null, null, null, null)

    /** The events read are being sent to the backend: [progress] of 100, told by [progressLabel]. */
    data class Syncing(val progress: Int, val progressLabel: String?) :
        EventsState(false, false, true, null, null, null, null)
}
