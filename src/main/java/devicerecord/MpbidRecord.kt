package devicerecord

import kotlinx.coroutines.flow.StateFlow

/** The record of a tool that the app knows by its mpbid. */
class MpbidRecord(val details: Details) : dates.DateRecord {
    /** The mpbid as the tool last reported it, null until it has. */
    class Details(val mpbidState: StateFlow<String?>)
}
