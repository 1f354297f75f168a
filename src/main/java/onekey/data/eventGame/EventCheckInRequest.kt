package onekey.data.eventGame

import onekey.data.routing.IntentClassification.EventCheckIn

/** A check-in at an event's station, as the leaderboard is sent it. */
data class EventCheckInRequest(val eventName: String, val stationId: String) {
    constructor(checkIn: EventCheckIn) : this(checkIn.eventName, checkIn.stationId)
}
