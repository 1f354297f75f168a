package onekey.data.routing

import java.io.Serializable
import onekey.data.primitive.Mpbid

/** What an intent that opens the app asks for. */
sealed class IntentClassification : Serializable {
    /** A check-in at an event's station, which the inventory list's navigator opens (EventCheckInAction): the link that named it. */
    class EventCheckIn(val eventName: String, val stationId: String, val match: String) : IntentClassification()

    /** A tracking tag's link that names the tag's MPBID. */
    class TrackerMpbid(val mpbid: Mpbid, val match: String) : IntentClassification()

    /** A tracking tag's link that names the tag's asset code. */
    class TrackerAssetId(val assetId: String, val match: String) : IntentClassification()

    /** A link that asks for nothing that the app knows. */
    class Unclassified(val match: String) : IntentClassification()
}
