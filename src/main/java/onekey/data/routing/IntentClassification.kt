package onekey.data.routing

import java.io.Serializable

/** What an intent that opens the app asks for. */
sealed class IntentClassification : Serializable {
    /** A check-in at an event, which the inventory list's navigator opens (EventCheckInAction). */
    class EventCheckIn : IntentClassification()
}
