package firebase

import analytics.LorvoVelAnalytics
import analytics.LorvoVelEvent
import analytics.ScreenTracker
import android.util.Log
import logging.Logger2

/**
 * Screen, event and mode analytics. Firebase isn't had here, so each screen view and event goes to the app's log.
 */
class FirebaseLogger : ScreenTracker, LorvoVelAnalytics {
    fun logScreen(screenName: String) {
        Logger2.log(Log.INFO, "screen_view: $screenName", null)
    }

    override fun onScreenChange(screenName: String) = logScreen(screenName)

    fun log(event: FirebaseEvent) {
        Logger2.log(Log.INFO, "event: ${event.name}", null)
    }

    /** A moded tool's mode, as read on connecting or changed in the app. */
    override fun send(event: LorvoVelEvent) {
        Logger2.log(Log.INFO, "mode event ${event.eventType}: mode ${event.modeNumber} of ${event.mpbid}, setup ${event.setupId}, features ${event.features}", null)
    }

    /** How long ago the bulk sync last stored the inventory ([time], in ms since the epoch). */
    fun recordDuration(time: Long) {
        Logger2.log(Log.INFO, "bulk sync: inventory stored ${System.currentTimeMillis() - time} ms ago", null)
    }

    /** The same, under the name that the people screens call. */
    fun logEvent(event: FirebaseEvent) = log(event)

    /** A roll-on power supply's lock was changed from its connected screen. */
    fun logROPSLockEditEvent() = log(FirebaseEvent.RopsLockEdit)

    /** The same, under the name that the kit screens call. */
    fun track(event: FirebaseEvent) = log(event)

    /** The same, under the name that the project/job details call. */
    fun reportEvent(event: FirebaseEvent) = log(event)
}
