package firebase

/** An analytics event, by the name under which it is logged. */
abstract class FirebaseEvent(val name: String) {
    /** An event of [eventType] about a tool ([textField], its text) and an item's image. */
    data class Typed(val eventType: FirebaseEventType, val textField: String?, val imageUrl: String?) : FirebaseEvent(eventType.eventName)

    companion object {
        /** The event of [eventType], as the location history logs it. */
        operator fun invoke(eventType: FirebaseEventType, textField: String?, imageUrl: String?): FirebaseEvent =
            Typed(eventType, textField, imageUrl)
    }

    /** A roll-on power supply's lock was changed. */
    object RopsLockEdit : FirebaseEvent("rops_lock_edit")

    object AdsUi {
        /** A link button of the ads pages, by its number. */
        data class LinkClicked(val linkId: Int) : FirebaseEvent("ads_ui_link_clicked_$linkId")

        object Dismissed : FirebaseEvent("ads_ui_dismissed")
    }

    /** A tracker's removal from an item: asked, and done. */
    object TrackerEvent {
        object RemoveTrackerPrompt : FirebaseEvent("tracker_remove_prompt")
        object TrackerDeleted : FirebaseEvent("tracker_deleted")
    }

    /** The add-place flow's steps for a project or job site, a home base and a vehicle. */
    object Project {
        object Configure : FirebaseEvent("project_configure")
        object Saved : FirebaseEvent("project_saved")
    }

    object HomeBase {
        object Configure : FirebaseEvent("home_base_configure")
        object Saved : FirebaseEvent("home_base_saved")
    }

    object Vehicle {
        object Configure : FirebaseEvent("vehicle_configure")
        object Saved : FirebaseEvent("vehicle_saved")
    }

    /** A tool nearby: a connection to it asked for and made, by a swipe on its card or from the screen, by its name. */
    object Nearby {
        object ConnectRequest {
            data class Swipe(val deviceName: String?) : FirebaseEvent("nearby_connect_request_swipe")
            data class Foreground(val deviceName: String?) : FirebaseEvent("nearby_connect_request_foreground")
        }

        object Connected {
            data class Swipe(val deviceName: String?) : FirebaseEvent("nearby_connected_swipe")
            data class Foreground(val deviceName: String?) : FirebaseEvent("nearby_connected_foreground")
        }
    }

    /** A place's inventory audit. */
    object Audit {
        object SummaryFinished : FirebaseEvent("audit_summary_finished")
    }

    object Kits {
        /** A kit's items were saved: how many were added, removed and are now selected, and the kit's place. */
        data class SaveItemsEvent(
            val initialized: Boolean,
            val added: Int,
            val removed: Int,
            val selected: Int,
            val place: kits.KitPlace?,
        ) : FirebaseEvent("kits_save_items")
    }
}
