package analytics

import java.util.Date
import onekey.data.primitive.Mpbid

/** One mode of a moded tool as the user had it ([LorvoVelAnalytics.EventType.code] says why). */
data class LorvoVelEvent(
    val userId: String,
    val mpbid: Mpbid,
    val eventType: Int,
    val networkConnected: Boolean,
    val date: Date,
    val mode: Int,
    val profileId: Int,
    val setupId: Int,
    val permutationId: Int,
    val profileFormat: Int,
)
