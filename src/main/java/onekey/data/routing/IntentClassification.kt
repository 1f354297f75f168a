package onekey.data.routing

import java.io.Serializable

/** What an intent that opens the app asks for. */
sealed class IntentClassification : Serializable {
    /** A check-in at an event's station, which the inventory list's navigator opens (EventCheckInAction): the link that named it. */
    class EventCheckIn(val eventName: String, val stationId: String, val match: String) : IntentClassification()
}
